/*
 * Fetches one page of message history, ten messages per page, for the history view's current page
 * and action parameter, off the UI thread. The result is stored on the view. On success the view's
 * onHistoryLoaded is called; a failed status or an exception posts an error runnable to the view's
 * UI handler.
 */
package unnamed;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.view.WeShopMessageHistroyListView;

public final class MessageHistoryLoadTask
  implements Runnable
{
  final WeShopMessageHistroyListView view;

  public MessageHistoryLoadTask(WeShopMessageHistroyListView paramWeShopMessageHistroyListView)
  {
    this.view = paramWeShopMessageHistroyListView;
  }

  public final void run()
  {
    // Set before the request, so the adapter keeps a recycled load-more row unchanged while this
    // runs.
    WeShopMessageHistroyListView.setLoading(this.view, true);
    try
    {
      BaseActivity activity = WeShopMessageHistroyListView.getHostActivity(this.view);
      ActionItem actionItem = WeShopMessageHistroyListView.getActionItem(this.view);
      int page = WeShopMessageHistroyListView.getCurrentPage(this.view);
      WeShopMessageHistroyListView.setHistoryResult(this.view, ApiClient.getMessageHistory(activity, actionItem.actionParam, 10, page));
      if (!WeShopMessageHistroyListView.getHistoryResult(this.view).status.success)
      {
        // The failure is shown through the UI handler, because dialogs must be shown on the main
        // thread. Loading is cleared so that the load can be tried again.
        WeShopMessageHistroyListView.setLoading(this.view, false);
        WeShopMessageHistroyListView.getUiHandler(this.view).post(new MessageHistoryUpdateRunnable(this));
        return;
      }
      WeShopMessageHistroyListView.onHistoryLoaded(this.view);
      return;
    }
    catch (Exception localException)
    {
      // Cleared on an exception as well, so a later tap can try again.
      WeShopMessageHistroyListView.setLoading(this.view, false);
      WeShopMessageHistroyListView.getUiHandler(this.view).post(new MessageHistoryErrorRunnable(this, localException));
    }
  }
}
