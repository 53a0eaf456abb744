/*
 * On click, passes the cart's own action item to ActionDispatcher.dispatch with the cart view's
 * activity and a null third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopOrderCartView;

public final class OrderCartClickListener
  implements View.OnClickListener
{
  private WeShopOrderCartView view;

  public OrderCartClickListener(WeShopOrderCartView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View clicked)
  {
    ActionDispatcher.dispatch(WeShopOrderCartView.getActivity(this.view), WeShopOrderCartView.getCartInfo(this.view).action, null);
  }
}
