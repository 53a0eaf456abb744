package unnamed;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.view.WeShopOrderCartView;

/**
 * Requests freight for the cart and the receiver's city off the UI thread, then posts the result
 * to the UI handler.
 */
final class FreightCalcTask
  implements Runnable
{
  final AddressResultListener task;
  private ReceiverInfo info;

  FreightCalcTask(AddressResultListener task, ReceiverInfo info)
  {
    this.task = task;
    this.info = info;
  }

  @Override
  public final void run()
  {
    try
    {
      BaseActivity activity = WeShopOrderCartView.getActivity(this.task.view);
      String cartId = WeShopOrderCartView.getCartId(this.task.view);
      int cityId = this.info.cityId;
      long receiverId = WeShopOrderCartView.getReceiverId(this.task.view);
      String url = AppConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderCartYunfeiCalculator." + AppConfig.pageExtension + "?&cartId=" + cartId + "&cityId=" + cityId + "&receiverId=" + receiverId + AppConfig.getCommonParams(activity);
      FreightResult result = new FreightResult(HttpClient.request(activity, url, 0, true, false));
      WeShopOrderCartView.getUiHandler(this.task.view).post(new FreightUpdateTask(this, result));
      return;
    }
    catch (Exception e)
    {
      // On failure the load-failure message is shown. The shown freight and total stay as they were.
      e.printStackTrace();
      WeShopOrderCartView.getUiHandler(this.task.view).post(() -> WeShopOrderCartView.showMessage(this.task.view, WeShopOrderCartView.getActivity(this.task.view), WeShopOrderCartView.getActivity(this.task.view).getString(R.string.Hint_LoadingFailed)));
    }
  }
}
