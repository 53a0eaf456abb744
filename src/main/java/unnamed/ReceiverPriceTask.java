/*
 * Background Runnable started after a city change that queries the price using the order quantity
 * and the new address id. It posts the response as a ReceiverPriceResultTask. An exception is only
 * printed, so no message is shown to the user.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopOrderSubmitView;

final class ReceiverPriceTask
  implements Runnable
{
  final ReceiverInfoResultListener parent;

  ReceiverPriceTask(ReceiverInfoResultListener parent)
  {
    this.parent = parent;
  }
  public final void run() {
    try {
      PriceResponse rp = ApiClient.queryPrice(WeShopOrderSubmitView.getActivity(this.parent.view), WeShopOrderSubmitView.getOrderItem(this.parent.view).productId, WeShopOrderSubmitView.getOrderQuantity(this.parent.view), WeShopOrderSubmitView.getAddressId(this.parent.view), WeShopOrderSubmitView.getOrderItem(this.parent.view).skuId);
      WeShopOrderSubmitView.getUiHandler(this.parent.view).post(new ReceiverPriceResultTask(this, rp));
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
}
