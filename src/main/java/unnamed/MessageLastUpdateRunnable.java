/*
 * Posted by MessageLastLoadTask when the server reports failure; on the UI thread it shows the
 * stored result's status message as an error.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopMessageLastListView;

final class MessageLastUpdateRunnable
  implements Runnable
{
  private MessageLastLoadTask task;

  MessageLastUpdateRunnable(MessageLastLoadTask paramTask)
  {
    this.task = paramTask;
  }

  public final void run()
  {
    WeShopMessageLastListView.showError(this.task.view, WeShopMessageLastListView.getHostActivity(this.task.view), WeShopMessageLastListView.getLastResult(this.task.view).status.message);
  }
}
