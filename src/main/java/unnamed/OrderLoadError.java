package unnamed;

import cn.zhui.client2715364.view.WeShopMyOrderView;

/**
 * Posted after an exception while loading orders. Hides the loading footer and shows the
 * exception's message.
 */
final class OrderLoadError
  implements Runnable
{
  private OrderLoadTask task;
  private Exception error;

  OrderLoadError(OrderLoadTask task, Exception error)
  {
    this.task = task;
    this.error = error;
  }

  @Override
  public final void run()
  {
    // 8 is View.GONE: no page is loading any more.
    WeShopMyOrderView.getFooterView(this.task.view).setVisibility(8);
    WeShopMyOrderView.showMessage(this.task.view, WeShopMyOrderView.getActivity(this.task.view), this.error.getMessage());
  }
}
