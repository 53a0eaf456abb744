/*
 * Records a new quantity on the order-submit view and flags it as changed when it differs from the
 * stored one. It warns with a short toast when the quantity exceeds the item's stock.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2715364.view.WeShopOrderSubmitView;

final class OrderQuantityListener
  implements QuantityChangeListener
{
  private OrderRangeClickListener owner;

  OrderQuantityListener(OrderRangeClickListener owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onQuantityChanged(int quantity)
  {
    if (quantity != WeShopOrderSubmitView.getQuantity(this.owner.view))
    {
      WeShopOrderSubmitView.setQuantityChanged(this.owner.view, true);
    }
    // The quantity is stored even when it is above stock; the toast only warns.
    WeShopOrderSubmitView.setQuantity(this.owner.view, quantity);
    if (quantity > WeShopOrderSubmitView.getOrderItem(this.owner.view).stock)
    {
      Toast.makeText(WeShopOrderSubmitView.getActivity(this.owner.view), WeShopOrderSubmitView.getActivity(this.owner.view).getString(2131165650), Toast.LENGTH_SHORT).show();
    }
  }
}
