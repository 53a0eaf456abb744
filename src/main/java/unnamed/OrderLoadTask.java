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
      OrderListResult result = ApiClient.getOrderList(WeShopMyOrderView.getActivity(this.view), WeShopMyOrderView.getActivity(this.view).actionItem.actionParam, 20, WeShopMyOrderView.getCurrentPage(this.view));
      // On success the view keeps and handles the result. Otherwise the last good result (and
      // its page count) stays, the page goes back, the loading flag is cleared and the server's
      // status message is shown through the UI handler.
      if (result.status.success)
      {
        WeShopMyOrderView.setOrderResult(this.view, result);
        WeShopMyOrderView.onOrdersLoaded(this.view);
        return;
      }
      pageBack();
      WeShopMyOrderView.setLoading(this.view, false);
      WeShopMyOrderView.getUiHandler(this.view).post(new OrderLoadSuccess(this, result));
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // The page goes back and the loading flag is cleared before the exception's message is
      // posted to the UI thread.
      pageBack();
      WeShopMyOrderView.setLoading(this.view, false);
      WeShopMyOrderView.getUiHandler(this.view).post(new OrderLoadError(this, e));
    }
  }

  /** Undoes the step that startLoading made to a later page, so that the failed page is asked for again. */
  private void pageBack()
  {
    if (WeShopMyOrderView.getCurrentPage(this.view) > 1)
    {
      WeShopMyOrderView.setPage(this.view, WeShopMyOrderView.getCurrentPage(this.view) - 1);
    }
  }
}
