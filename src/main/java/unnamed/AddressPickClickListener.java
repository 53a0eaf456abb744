/*
 * Click handler on the order-submit view that opens the address screen in BaseActivity under
 * request code 60234. It shows the progress dialog first. Without a saved address it starts a
 * first-time entry with action type 211 and dismisses the dialog at once. With an address,
 * NewAddressTask loads the receiver info on a new thread and dismisses the dialog itself.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.view.WeShopOrderSubmitView;

public final class AddressPickClickListener
  implements View.OnClickListener
{
  final WeShopOrderSubmitView view;

  public AddressPickClickListener(WeShopOrderSubmitView view)
  {
    this.view = view;
  }

  public final void onClick(View v)
  {
    WeShopOrderSubmitView.getProgressDialog(this.view).show();
    if (!WeShopOrderSubmitView.getAccount(this.view).hasAddress)
    {
      Intent intent = new Intent(WeShopOrderSubmitView.getActivity(this.view), BaseActivity.class);
      intent.putExtra("IsModify", false);
      intent.putExtra("IsFirst", true);
      ActionItem item = new ActionItem();
      item.actionType = 211;
      intent.putExtra("ActionItem", item);
      WeShopOrderSubmitView.getActivity(this.view).startActivityForResult(intent, 60234);
      WeShopOrderSubmitView.getProgressDialog(this.view).dismiss();
    }
    else
    {
      new Thread(new NewAddressTask(this)).start();
    }
  }
}
