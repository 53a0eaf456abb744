/*
 * Opens the receiver-address screen from the order cart while a loading dialog shows. If the cart
 * has no receiver, it opens BaseActivity at once with action type 211 and the extras IsModify
 * false and IsFirst true, then closes the dialog. Otherwise AddressFetchTask loads the saved
 * receiver on a new thread and opens the screen with it. Both paths use request code 60234, which
 * AddressResultListener checks.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.view.WeShopOrderCartView;

public final class AddressClickListener
  implements View.OnClickListener
{
  final WeShopOrderCartView view;

  public AddressClickListener(WeShopOrderCartView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View clicked)
  {
    WeShopOrderCartView.getLoadingDialog(this.view).show();
    Intent intent;
    if (!WeShopOrderCartView.getCartInfo(this.view).hasReceiver)
    {
      intent = new Intent(WeShopOrderCartView.getActivity(this.view), BaseActivity.class);
      intent.putExtra("IsModify", false);
      intent.putExtra("IsFirst", true);
      ActionItem actionItem = new ActionItem();
      actionItem.actionType = 211;
      intent.putExtra("ActionItem", actionItem);
      WeShopOrderCartView.getActivity(this.view).startActivityForResult(intent, 60234);
      WeShopOrderCartView.getLoadingDialog(this.view).dismiss();
      return;
    }
    new Thread(new AddressFetchTask(this)).start();
  }
}
