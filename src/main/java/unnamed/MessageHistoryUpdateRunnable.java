/*
 * Posted by MessageHistoryLoadTask when the server reports failure; on the UI thread it shows the
 * stored history result's status message as an error.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopMessageHistroyListView;

final class MessageHistoryUpdateRunnable
  implements Runnable
{
  private MessageHistoryLoadTask task;

  MessageHistoryUpdateRunnable(MessageHistoryLoadTask paramTask)
  {
    this.task = paramTask;
  }

  public final void run()
  {
    WeShopMessageHistroyListView.showError(this.task.view, WeShopMessageHistroyListView.getHostActivity(this.task.view), WeShopMessageHistroyListView.getHistoryResult(this.task.view).status.message);
  }
}
