/*
 * Runs on the thread that AddressPickClickListener starts when an address already exists. It loads
 * the receiver info and opens BaseActivity to edit it, with action type 210. The screen is opened
 * under request code 60234, the code ReceiverInfoResultListener checks on return.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.view.WeShopOrderSubmitView;

final class NewAddressTask
  implements Runnable
{
  private AddressPickClickListener parent;

  NewAddressTask(AddressPickClickListener parent)
  {
    this.parent = parent;
  }

  public final void run()
  {
    try {
      // The load runs before the intent is built, so a failing load never opens the screen and
      // goes straight to the catch block.
      AddressData receiver = ApiClient.loadReceiverInfo((Context) WeShopOrderSubmitView.getActivity(this.parent.view));
      Intent intent = new Intent(WeShopOrderSubmitView.getActivity(this.parent.view), BaseActivity.class);
      ActionItem item = new ActionItem();
      item.actionType = 210;
      intent.putExtra("ReceiverInfo", receiver);
      intent.putExtra("ActionItem", item);
      WeShopOrderSubmitView.getActivity(this.parent.view).startActivityForResult(intent, 60234);
      WeShopOrderSubmitView.getProgressDialog(this.parent.view).dismiss();
    }
    catch (Exception e) {
      // The progress dialog is dismissed on both success and failure; a failure shows the
      // load-failure message.
      e.printStackTrace();
      WeShopOrderSubmitView.getProgressDialog(this.parent.view).dismiss();
      WeShopOrderSubmitView.getUiHandler(this.parent.view).post(() -> WeShopOrderSubmitView.showMessage(this.parent.view, WeShopOrderSubmitView.getActivity(this.parent.view), WeShopOrderSubmitView.getActivity(this.parent.view).getString(R.string.Hint_LoadingFailed)));
    }
  }
}
