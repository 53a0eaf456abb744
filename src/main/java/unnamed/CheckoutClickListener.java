/*
 * Starts checkout from the cart. With a receiver chosen, it shows the loading dialog and posts
 * CheckoutTask to the UI handler. With none, it shows a message asking for a shipping address and
 * submits nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopOrderCartView;

public final class CheckoutClickListener
  implements View.OnClickListener
{
  final WeShopOrderCartView view;

  public CheckoutClickListener(WeShopOrderCartView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View clicked)
  {
    if (WeShopOrderCartView.getCartInfo(this.view).receiver != null)
    {
      WeShopOrderCartView.getLoadingDialog(this.view).show();
      WeShopOrderCartView.getUiHandler(this.view).post(new CheckoutTask(this));
      return;
    }
    WeShopOrderCartView.showMessage(this.view, WeShopOrderCartView.getActivity(this.view), "请填写收货地址！");
  }
}
