package unnamed;

import cn.zhui.client2715364.view.WeShopMyOrderView;

/**
 * Posted when the order response has an unsuccessful status. Shows the server's status message.
 */
final class OrderLoadSuccess
  implements Runnable
{
  private OrderLoadTask task;

  OrderLoadSuccess(OrderLoadTask task)
  {
    this.task = task;
  }

  @Override
  public final void run()
  {
    WeShopMyOrderView.showMessage(this.task.view, WeShopMyOrderView.getActivity(this.task.view), WeShopMyOrderView.getOrderResult(this.task.view).status.message);
  }
}
