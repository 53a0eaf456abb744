/*
 * Asks the server for the freight on the current cart for a newly chosen receiver, on the thread
 * that AddressResultListener starts. It posts the parsed FreightResult to the view's UI handler,
 * where FreightUpdateTask applies it.
 */
package unnamed;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.view.WeShopOrderCartView;

final class FreightCalcTask
  implements Runnable
{
  final AddressResultListener listener;
  private ReceiverInfo info;

  FreightCalcTask(AddressResultListener listener, ReceiverInfo info)
  {
    this.listener = listener;
    this.info = info;
  }

  @Override
  public final void run()
  {
    try
    {
      BaseActivity activity = WeShopOrderCartView.getActivity(this.listener.view);
      String cartId = WeShopOrderCartView.getCartId(this.listener.view);
      // The city comes from the receiver passed in, but the receiver id is read from the view,
      // where AddressResultListener stored it before starting this thread.
      int cityId = this.info.cityId;
      long receiverId = WeShopOrderCartView.getReceiverId(this.listener.view);
      // Example: cartId "5", city 10 and receiver 7 give
      // "...WsOrderCartYunfeiCalculator.<ext>?&cartId=5&cityId=10&receiverId=7", then the common
      // parameters.
      String url = AppConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderCartYunfeiCalculator." + AppConfig.pageExtension + "?&cartId=" + cartId + "&cityId=" + cityId + "&receiverId=" + receiverId + AppConfig.getCommonParams(activity);
      FreightResult result = new FreightResult(HttpClient.request(activity, url, 0, true, false));
      WeShopOrderCartView.getUiHandler(this.listener.view).post(new FreightUpdateTask(this, result));
      return;
    }
    catch (Exception e)
    {
      // On failure the load-failure message is shown. The shown freight and total stay as they were.
      e.printStackTrace();
      WeShopOrderCartView.getUiHandler(this.listener.view).post(() -> WeShopOrderCartView.showMessage(this.listener.view, WeShopOrderCartView.getActivity(this.listener.view), WeShopOrderCartView.getActivity(this.listener.view).getString(R.string.Hint_LoadingFailed)));
    }
  }
}
