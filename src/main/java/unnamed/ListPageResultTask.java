/*
 * Applies one loaded page of the first list to the personal-center view on the handler's thread.
 * It drops entries without content data, records the current and total page, and marks the list
 * fully loaded when the two match. It then either appends the page (page above 1) or replaces the
 * items, reusing the adapter during a refresh and creating a FeedAdapter otherwise. Finally it
 * shows the list or the empty view depending on whether any items are held.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopPersonalCenterView;

final class ListPageResultTask
  implements Runnable
{
  private LoadListPageTask parent;
  private HomePage result;

  ListPageResultTask(LoadListPageTask listPageTask, HomePage homePage)
  {
    this.parent = listPageTask; this.result = homePage;
  }

  public final void run() {
    // Removing at i shifts later items left, so i is stepped back to check the new item at the
    // same index. For example, with [A(null data), B], A is removed and index 0, now B, is checked
    // again.
    for (int i = 0; i < this.result.items.size(); i++)
    {
      if (((ActionGroupItem)this.result.items.get(i)).content.data != null)
        continue;
      this.result.items.remove(i);
      i--;
    }

    WeShopPersonalCenterView.setListPage(this.parent.view, this.result.paging.current);
    WeShopPersonalCenterView.setListPageCount(this.parent.view, this.result.paging.total);
    // allLoaded comes from exact equality. For example, current 3 of total 3 marks the list
    // complete, while 2 of 3 leaves more to load.
    if (WeShopPersonalCenterView.getListPage(this.parent.view) == WeShopPersonalCenterView.getListPageCount(this.parent.view)) {
      WeShopPersonalCenterView.getListView(this.parent.view).allLoaded = true;
    }
    else {
      WeShopPersonalCenterView.getListView(this.parent.view).allLoaded = false;
    }
    WeShopPersonalCenterView.getProgressDialog(this.parent.view).dismiss();
    WeShopPersonalCenterView.setListResult(this.parent.view, this.result);
    // Pages after the first are appended to the held items and the existing adapter is notified;
    // page 1 replaces the items instead.
    if (WeShopPersonalCenterView.getListPage(this.parent.view) > 1) {
      WeShopPersonalCenterView.getListItems(this.parent.view).addAll(this.result.items);
      WeShopPersonalCenterView.getListAdapter(this.parent.view).notifyDataSetChanged();
    } else {
      WeShopPersonalCenterView.setListItems(this.parent.view, this.result.items);
      if ((WeShopPersonalCenterView.isRefreshing(this.parent.view)) && (WeShopPersonalCenterView.getListAdapter(this.parent.view) != null))
      {
        WeShopPersonalCenterView.getListAdapter(this.parent.view).items = this.result.items;
        WeShopPersonalCenterView.getListAdapter(this.parent.view).notifyDataSetChanged();
        WeShopPersonalCenterView.setRefreshing(this.parent.view, false);
      } else {
        WeShopPersonalCenterView.setListAdapter(this.parent.view, new FeedAdapter(this.parent.view, WeShopPersonalCenterView.getActivity(this.parent.view), WeShopPersonalCenterView.getListItems(this.parent.view)));
        WeShopPersonalCenterView.getListView(this.parent.view).setAdapter(WeShopPersonalCenterView.getListAdapter(this.parent.view));
      }
    }

    if (WeShopPersonalCenterView.getListItems(this.parent.view).size() > 0) {
      WeShopPersonalCenterView.getEmptyView(this.parent.view).setVisibility(8);
      WeShopPersonalCenterView.getListView(this.parent.view).setVisibility(0);
    }
    else {
      WeShopPersonalCenterView.getEmptyView(this.parent.view).setVisibility(0);
      WeShopPersonalCenterView.getListView(this.parent.view).setVisibility(8);
    }
  }
}
