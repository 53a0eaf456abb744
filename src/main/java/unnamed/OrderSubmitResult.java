/*
 * Shows the server's status message for an unsuccessful order submit; CartOrderSubmitTask posts it
 * to the cart view's UI handler.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopOrderCartView;

final class OrderSubmitResult
  implements Runnable
{
  private CartOrderSubmitTask task;
  private SubmitResult result;

  OrderSubmitResult(CartOrderSubmitTask task, SubmitResult result)
  {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopOrderCartView.showMessage(this.task.task.listener.view, WeShopOrderCartView.getActivity(this.task.task.listener.view), this.result.status.message);
  }
}
