/*
 * Applies a price response to the order-submit view on the UI handler. On success it stores the
 * response and sets freight and discount from the selected options, using 0.0 when no usable value
 * is chosen. A failed status shows the server's message instead.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopOrderSubmitView;

final class OrderPriceResultTask
  implements Runnable
{
  private OrderPriceTask parent;
  private PriceResponse result;

  OrderPriceResultTask(OrderPriceTask priceTask, PriceResponse response)
  {
    this.parent = priceTask; this.result = response;
  }

  public final void run() {
    if (this.result.status.success) {
      WeShopOrderSubmitView.setPriceResult(this.parent.parent.owner.view, this.result);
      // Freight counts only when at least one option exists and the selected value is non-null and
      // non-empty; that value is parsed as a double.
      if ((this.result.freight.count > 0) && (this.result.freight.selected != null) && (this.result.freight.selected.value != null) && (!this.result.freight.selected.value.equals("")))
      {
        WeShopOrderSubmitView.setFreight(this.parent.parent.owner.view, Double.parseDouble(this.result.freight.selected.value));
      }
      else {
        WeShopOrderSubmitView.setFreight(this.parent.parent.owner.view, 0.0D);
      }

      if ((this.result.coupon != null) && (this.result.coupon.selected != null) && (this.result.coupon.selected.value != null) && (!this.result.coupon.selected.value.equals("")))
      {
        WeShopOrderSubmitView.setDiscount(this.parent.parent.owner.view, Double.parseDouble(this.result.coupon.selected.value));
      }
      else {
        WeShopOrderSubmitView.setDiscount(this.parent.parent.owner.view, 0.0D);
      }
      // The total is recomputed only when the quantity changed, and the flag is cleared first so a
      // later response does not repeat the recalculation.
      if (WeShopOrderSubmitView.isQuantityChanged(this.parent.parent.owner.view)) {
        WeShopOrderSubmitView.setQuantityChanged(this.parent.parent.owner.view, false);
        // The total is unit price times quantity, minus discount, plus freight. For example, 12.50
        // × 3 − 5.00 + 8.00 gives 40.50, shown as the currency symbol followed by 40.50.
        WeShopOrderSubmitView.setTotal(this.parent.parent.owner.view, Double.parseDouble(WeShopOrderSubmitView.getOrderItem(this.parent.parent.owner.view).price.value) * WeShopOrderSubmitView.getQuantity(this.parent.parent.owner.view) - WeShopOrderSubmitView.getDiscount(this.parent.parent.owner.view) + WeShopOrderSubmitView.getFreight(this.parent.parent.owner.view));
        WeShopOrderSubmitView.getTotalText(this.parent.parent.owner.view).setText(WeShopOrderSubmitView.getCurrencySymbol(this.parent.parent.owner.view) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderSubmitView.getTotal(this.parent.parent.owner.view)) }));
        // The order item and the quantity label are synced to the new quantity only after the
        // total is shown.
        WeShopOrderSubmitView.getOrderItem(this.parent.parent.owner.view).quantity = WeShopOrderSubmitView.getQuantity(this.parent.parent.owner.view);
        WeShopOrderSubmitView.getQuantityText(this.parent.parent.owner.view).setText(new StringBuilder().append(WeShopOrderSubmitView.getQuantity(this.parent.parent.owner.view)).toString());
      }
    } else {
      WeShopOrderSubmitView.showMessage(this.parent.parent.owner.view, WeShopOrderSubmitView.getActivity(this.parent.parent.owner.view), this.result.status.message);
    }
  }
}
