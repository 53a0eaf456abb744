/*
 * Applies a price response on the UI handler after the receiver changes. Unlike
 * OrderPriceResultTask, it leaves freight and discount unchanged when no usable value is selected.
 * It updates the total through the view's before and after amount-change calls instead of
 * recomputing it.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopOrderSubmitView;

final class ReceiverPriceResultTask
  implements Runnable
{
  private ReceiverPriceTask parent;
  private PriceResponse result;

  ReceiverPriceResultTask(ReceiverPriceTask priceTask, PriceResponse response)
  {
    this.parent = priceTask; this.result = response;
  }

  public final void run() {
    if (this.result.status.success) {
      WeShopOrderSubmitView.setPriceResult(this.parent.parent.view, this.result);
      if ((this.result.freight.count > 0) && (this.result.freight.selected != null) && (this.result.freight.selected.value != null) && (!this.result.freight.selected.value.equals(""))) {
        // The old freight is passed to beforeAmountChange before setFreight, and the new value to
        // afterAmountChange after it, so this order must be kept. The total label is then
        // re-rendered from getTotal with two decimals.
        WeShopOrderSubmitView.beforeAmountChange(this.parent.parent.view, WeShopOrderSubmitView.getFreight(this.parent.parent.view));
        WeShopOrderSubmitView.setFreight(this.parent.parent.view, Double.parseDouble(this.result.freight.selected.value));
        WeShopOrderSubmitView.afterAmountChange(this.parent.parent.view, WeShopOrderSubmitView.getFreight(this.parent.parent.view));
        WeShopOrderSubmitView.getTotalText(this.parent.parent.view).setText(WeShopOrderSubmitView.getCurrencySymbol(this.parent.parent.view) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderSubmitView.getTotal(this.parent.parent.view)) }));
      }

      // The coupon discount uses the same before, set, after sequence. When the coupon object
      // itself is null, this step is skipped and the discount stays as it was.
      if ((this.result.coupon != null) && (this.result.coupon.selected != null) && (this.result.coupon.selected.value != null) && (!this.result.coupon.selected.value.equals(""))) {
        WeShopOrderSubmitView.beforeAmountChange(this.parent.parent.view, WeShopOrderSubmitView.getDiscount(this.parent.parent.view));
        WeShopOrderSubmitView.setDiscount(this.parent.parent.view, Double.parseDouble(this.result.coupon.selected.value));
        WeShopOrderSubmitView.afterAmountChange(this.parent.parent.view, WeShopOrderSubmitView.getDiscount(this.parent.parent.view));
        WeShopOrderSubmitView.getTotalText(this.parent.parent.view).setText(WeShopOrderSubmitView.getCurrencySymbol(this.parent.parent.view) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderSubmitView.getTotal(this.parent.parent.view)) }));
      }
    }

    else
      WeShopOrderSubmitView.showMessage(this.parent.parent.view, WeShopOrderSubmitView.getActivity(this.parent.parent.view), this.result.status.message);
  }
}
