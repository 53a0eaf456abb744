package unnamed;

import cn.zhui.client2715364.view.WeShopMyOrderView;

/**
 * Posted when the order response has an unsuccessful status. Hides the loading footer and shows
 * the server's status message.
 */
final class OrderLoadSuccess
  implements Runnable
{
  private OrderLoadTask task;
  private OrderListResult result;

  OrderLoadSuccess(OrderLoadTask task, OrderListResult result)
  {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run()
  {
    // 8 is View.GONE: no page is loading any more.
    WeShopMyOrderView.getFooterView(this.task.view).setVisibility(8);
    WeShopMyOrderView.showMessage(this.task.view, WeShopMyOrderView.getActivity(this.task.view), this.result.status.message);
  }
}
