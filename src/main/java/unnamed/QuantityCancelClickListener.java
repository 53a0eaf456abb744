/*
 * Click handler that closes the order-submit view's quantity dialog without starting a price query
 * or clearing the changed flag.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopOrderSubmitView;

final class QuantityCancelClickListener
  implements View.OnClickListener
{
  private OrderRangeClickListener owner;

  QuantityCancelClickListener(OrderRangeClickListener owner)
  {
    this.owner = owner;
  }

  public final void onClick(View v) {
    WeShopOrderSubmitView.getQuantityDialog(this.owner.view).dismiss();
  }
}
