package unnamed;

import cn.zhui.client2715364.view.WeShopMessageLastListView;

final class MessageLastErrorRunnable
  implements Runnable
{
  private MessageLastLoadTask task;
  private Exception exception;

  MessageLastErrorRunnable(MessageLastLoadTask paramTask, Exception paramException)
  {
    this.task = paramTask;
    this.exception = paramException;
  }

  public final void run()
  {
    // Hides the paging footer and shows the caught exception's message on the UI thread. The
    // text may be null if there is none.
    WeShopMessageLastListView.getFooterView(this.task.view).setVisibility(8);
    WeShopMessageLastListView.showError(this.task.view, WeShopMessageLastListView.getHostActivity(this.task.view), this.exception.getMessage());
  }
}
