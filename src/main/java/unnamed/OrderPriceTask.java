/*
 * Background Runnable started by SubmitOrderClickListener that queries the price for the order
 * item's product and SKU, using the current quantity and address id. The response is posted to the
 * UI handler as an OrderPriceResultTask whether it succeeded or not. An exception instead posts
 * the load-failure message.
 */
package unnamed;

import cn.zhui.client2715364.R;
import cn.zhui.client2715364.view.WeShopOrderSubmitView;

final class OrderPriceTask
  implements Runnable
{
  final SubmitOrderClickListener parent;

  OrderPriceTask(SubmitOrderClickListener clickListener)
  {
    this.parent = clickListener;
  }

  public final void run()
  {
    try {
      PriceResponse rp = ApiClient.queryPrice(WeShopOrderSubmitView.getActivity(this.parent.owner.view), WeShopOrderSubmitView.getOrderItem(this.parent.owner.view).productId, WeShopOrderSubmitView.getQuantity(this.parent.owner.view), WeShopOrderSubmitView.getAddressId(this.parent.owner.view), WeShopOrderSubmitView.getOrderItem(this.parent.owner.view).skuId);
      WeShopOrderSubmitView.getUiHandler(this.parent.owner.view).post(new OrderPriceResultTask(this, rp));
    }
    catch (Exception e) {
      e.printStackTrace();
      WeShopOrderSubmitView.getUiHandler(this.parent.owner.view).post(() -> WeShopOrderSubmitView.showMessage(this.parent.owner.view, WeShopOrderSubmitView.getActivity(this.parent.owner.view), WeShopOrderSubmitView.getActivity(this.parent.owner.view).getString(R.string.Hint_LoadingFailed)));
    }
  }
}
