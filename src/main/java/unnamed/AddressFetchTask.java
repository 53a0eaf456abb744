/*
 * Loads the cart's saved receiver through ApiClient off the UI thread. It then opens BaseActivity
 * with action type 210 and the loaded data under "ReceiverInfo", for request 60234. The loading
 * dialog shown by AddressClickListener is dismissed on success and on failure.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.view.WeShopOrderCartView;

final class AddressFetchTask
  implements Runnable
{
  private AddressClickListener task;

  AddressFetchTask(AddressClickListener task)
  {
    this.task = task;
  }

  @Override
  public final void run()
  {
    try
    {
      AddressData address = ApiClient.loadReceiverInfo((Context) WeShopOrderCartView.getActivity(this.task.view));
      Intent intent = new Intent(WeShopOrderCartView.getActivity(this.task.view), BaseActivity.class);
      ActionItem actionItem = new ActionItem();
      actionItem.actionType = 210;
      intent.putExtra("ReceiverInfo", address);
      intent.putExtra("ActionItem", actionItem);
      WeShopOrderCartView.getActivity(this.task.view).startActivityForResult(intent, 60234);
      WeShopOrderCartView.getLoadingDialog(this.task.view).dismiss();
      return;
    }
    catch (Exception e)
    {
      // On failure no screen opens; only the dialog is closed.
      e.printStackTrace();
      WeShopOrderCartView.getLoadingDialog(this.task.view).dismiss();
    }
  }
}
