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
  public final void onScroll(int paramInt1, int paramInt2, int paramInt3)
  {
    // Load the next page once the list is scrolled to its end
    if ((paramInt2 < paramInt3) && (paramInt1 + paramInt2 == paramInt3) && (WeShopMessageLastListView.getCurrentPage(this.view) < WeShopMessageLastListView.getPageCount(this.view)) && (!WeShopMessageLastListView.isLoading(this.view)))
    {
      // Needs fewer visible rows than items and the last row on screen; e.g. 20 items, 8 shown
      // from index 12. isLoading blocks duplicates.
      WeShopMessageLastListView.nextPage(this.view);
      WeShopMessageLastListView.getFooterView(this.view).setVisibility(0);
      new Thread(WeShopMessageLastListView.getLoadTask(this.view)).start();
    }
  }
}
