/*
 * Applies one loaded page of the second list to the personal-center view on the handler's thread.
 * It mirrors ListPageResultTask but uses the other-list page, count, items and adapter, and it
 * does not drop entries that lack content data. Both lists share one list view, empty view,
 * progress dialog and refreshing flag.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopPersonalCenterView;

final class OtherListPageResultTask
  implements Runnable
{
  private LoadOtherListPageTask parent;
  private HomePage result;

  OtherListPageResultTask(LoadOtherListPageTask otherListPageTask, HomePage homePage)
  {
    this.parent = otherListPageTask; this.result = homePage;
  }

  public final void run() {
    WeShopPersonalCenterView.setOtherListPage(this.parent.view, this.result.paging.current);
    WeShopPersonalCenterView.setOtherListPageCount(this.parent.view, this.result.paging.total);
    // Exact equality of page and count sets allLoaded on the shared list view. For example, page 1
    // of total 1 marks the list complete.
    if (WeShopPersonalCenterView.getOtherListPage(this.parent.view) == WeShopPersonalCenterView.getOtherListPageCount(this.parent.view)) {
      WeShopPersonalCenterView.getListView(this.parent.view).allLoaded = true;
    }
    else {
      WeShopPersonalCenterView.getListView(this.parent.view).allLoaded = false;
    }
    WeShopPersonalCenterView.getProgressDialog(this.parent.view).dismiss();
    WeShopPersonalCenterView.setOtherListResult(this.parent.view, this.result);
    // Pages after the first are appended to the held items and the existing adapter is notified;
    // page 1 replaces the items.
    if (WeShopPersonalCenterView.getOtherListPage(this.parent.view) > 1) {
      WeShopPersonalCenterView.getOtherListItems(this.parent.view).addAll(this.result.items);
      WeShopPersonalCenterView.getOtherListAdapter(this.parent.view).notifyDataSetChanged();
    } else {
      WeShopPersonalCenterView.setOtherListItems(this.parent.view, this.result.items);
      // During a refresh, an existing adapter gets the new items and the refreshing flag is
      // cleared. Otherwise a new FeedAdapter is created and set on the shared list view.
      if ((WeShopPersonalCenterView.isRefreshing(this.parent.view)) && (WeShopPersonalCenterView.getOtherListAdapter(this.parent.view) != null))
      {
        WeShopPersonalCenterView.getOtherListAdapter(this.parent.view).items = this.result.items;
        WeShopPersonalCenterView.getOtherListAdapter(this.parent.view).notifyDataSetChanged();
        WeShopPersonalCenterView.setRefreshing(this.parent.view, false);
      } else {
        WeShopPersonalCenterView.setOtherListAdapter(this.parent.view, new FeedAdapter(this.parent.view, WeShopPersonalCenterView.getActivity(this.parent.view), WeShopPersonalCenterView.getOtherListItems(this.parent.view)));
        WeShopPersonalCenterView.getListView(this.parent.view).setAdapter(WeShopPersonalCenterView.getOtherListAdapter(this.parent.view));
      }
    }

    if (WeShopPersonalCenterView.getOtherListItems(this.parent.view).size() > 0) {
      WeShopPersonalCenterView.getListView(this.parent.view).setVisibility(0);
      WeShopPersonalCenterView.getEmptyView(this.parent.view).setVisibility(8);
    }
    else {
      WeShopPersonalCenterView.getListView(this.parent.view).setVisibility(8);
      WeShopPersonalCenterView.getEmptyView(this.parent.view).setVisibility(0);
    }
  }
}
