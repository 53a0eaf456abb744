/*
 * Posted to the UI handler by MessageHistoryLoadTask when loading throws; it shows the exception's
 * message, which may be null, as an error on the history view's host activity.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopMessageHistroyListView;

final class MessageHistoryErrorRunnable
  implements Runnable
{
  private MessageHistoryLoadTask task;
  private Exception exception;

  MessageHistoryErrorRunnable(MessageHistoryLoadTask paramTask, Exception paramException)
  {
    this.task = paramTask;
    this.exception = paramException;
  }

  public final void run()
  {
    WeShopMessageHistroyListView.showError(this.task.view, WeShopMessageHistroyListView.getHostActivity(this.task.view), this.exception.getMessage());
  }
}
