/*
 * Pages the latest-message list as the user scrolls; a list that fits on one screen never asks for
 * more.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopMessageLastListView;

public final class MessageLastScrollListener
  implements ScrollEndListener
{
  private WeShopMessageLastListView view;

  public MessageLastScrollListener(WeShopMessageLastListView paramWeShopMessageLastListView)
  {
    this.view = paramWeShopMessageLastListView;
  }

  @Override
  public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // Load the next page once the list is scrolled to its end
    if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) && (WeShopMessageLastListView.getCurrentPage(this.view) < WeShopMessageLastListView.getPageCount(this.view)) && (!WeShopMessageLastListView.isLoading(this.view)))
    {
      // The page is advanced before the task starts, since the task reads it. For example, on page
      // 2 of 5 with all 40 rows reached, page 3 is requested and the footer shows until it
      // arrives.
      WeShopMessageLastListView.nextPage(this.view);
      WeShopMessageLastListView.getFooterView(this.view).setVisibility(0);
      new Thread(WeShopMessageLastListView.getLoadTask(this.view)).start();
    }
  }
}
