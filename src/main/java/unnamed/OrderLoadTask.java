package unnamed;

import cn.zhui.client2715364.view.WeShopMyOrderView;

/**
 * Fetches one page of orders, 20 per page, for the page number the view currently holds.
 */
public final class OrderLoadTask
  implements Runnable
{
  final WeShopMyOrderView view;

  public OrderLoadTask(WeShopMyOrderView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    WeShopMyOrderView.setLoading(this.view, true);
    try
    {
      WeShopMyOrderView.setOrderResult(this.view, ApiClient.getOrderList(WeShopMyOrderView.getActivity(this.view), WeShopMyOrderView.getActivity(this.view).actionItem.actionParam, 20, WeShopMyOrderView.getCurrentPage(this.view)));
      // On success the view handles the result. Otherwise the loading flag is cleared and the
      // server's status message is shown through the UI handler.
      if (WeShopMyOrderView.getOrderResult(this.view).status.success)
      {
        WeShopMyOrderView.onOrdersLoaded(this.view);
        return;
      }
      WeShopMyOrderView.setLoading(this.view, false);
      WeShopMyOrderView.getUiHandler(this.view).post(new OrderLoadSuccess(this));
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // The loading flag is cleared before the exception's message is posted to the UI thread.
      WeShopMyOrderView.setLoading(this.view, false);
      WeShopMyOrderView.getUiHandler(this.view).post(new OrderLoadError(this, e));
    }
  }
}
