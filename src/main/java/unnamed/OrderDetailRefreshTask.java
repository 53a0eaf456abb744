/*
 * Starts the detail page's load task on another new thread, but only when the code it was given is
 * 60235.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopOrderDetailPage;

final class OrderDetailRefreshTask
  implements Runnable
{
  private OrderDetailResultListener owner;
  private int requestCode;

  OrderDetailRefreshTask(OrderDetailResultListener owner, int code)
  {
    this.owner = owner;
    this.requestCode = code;
  }

  @Override
  public final void run()
  {
    if (this.requestCode == 60235)
      new Thread(WeShopOrderDetailPage.getLoadTask(this.owner.page)).start();
  }
}
