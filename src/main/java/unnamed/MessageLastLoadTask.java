/*
 * Fetches one page of the latest-message list, twenty conversations per page, for the view's
 * current page, off the UI thread. The result is stored on the view. On success onLastLoaded is
 * called; a failed status or an exception posts an error runnable to the view's UI handler.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopMessageLastListView;

public final class MessageLastLoadTask
  implements Runnable
{
  final WeShopMessageLastListView view;

  public MessageLastLoadTask(WeShopMessageLastListView paramWeShopMessageLastListView)
  {
    this.view = paramWeShopMessageLastListView;
  }

  public final void run()
  {
    // Set first, so the scroll listener starts no second load while this one runs.
    WeShopMessageLastListView.setLoading(this.view, true);
    try
    {
      WeShopMessageLastListView.setLastResult(this.view, ApiClient.getLastMessages(WeShopMessageLastListView.getHostActivity(this.view), 20, WeShopMessageLastListView.getCurrentPage(this.view)));
      if (!WeShopMessageLastListView.getLastResult(this.view).status.success)
      {
        // A failed status clears loading but keeps the page number, unlike the exception path
        // below.
        WeShopMessageLastListView.setLoading(this.view, false);
        WeShopMessageLastListView.getUiHandler(this.view).post(new MessageLastUpdateRunnable(this));
        return;
      }
      WeShopMessageLastListView.onLastLoaded(this.view);
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      // The page that failed goes back, and loading is cleared, so that a later scroll to the end
      // asks for that page again.
      if (WeShopMessageLastListView.getCurrentPage(this.view) > 1) WeShopMessageLastListView.setCurrentPage(this.view, WeShopMessageLastListView.getCurrentPage(this.view) - 1);
      WeShopMessageLastListView.setLoading(this.view, false);
      WeShopMessageLastListView.getUiHandler(this.view).post(new MessageLastErrorRunnable(this, localException));
    }
  }
}
