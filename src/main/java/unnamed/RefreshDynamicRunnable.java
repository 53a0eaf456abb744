/*
 * Background job that reloads page 1 of friend dynamics with 20 per page, then stores the returned
 * paging and the noMoreData flag. It posts ApplyRefreshRunnable to the handler after a two-second
 * delay to replace the list.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopFriendDynamicView;

public final class RefreshDynamicRunnable implements Runnable {

	final WeShopFriendDynamicView view;
	
	public RefreshDynamicRunnable(WeShopFriendDynamicView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try
		{
			// Always requests page 1, whereas the load-more path uses the stored next page.
			FriendDynamicResult result = ApiClient.getFriendDynamics(WeShopFriendDynamicView.getActivity(view), 1, 20);
			if (result.status.success) {
				WeShopFriendDynamicView.setCurrentPage(view, result.paging.currentPage);
				WeShopFriendDynamicView.setNextPage(view, result.paging.nextPage);
				WeShopFriendDynamicView.setPageCount(view, result.paging.pageCount);

				// noMoreData is set when the current page equals the page count, and cleared
				// otherwise.
				if (WeShopFriendDynamicView.getCurrentPage(view) == WeShopFriendDynamicView.getPageCount(view)) {
					WeShopFriendDynamicView.getListView(view).noMoreData = true;
				}
				else {
					WeShopFriendDynamicView.getListView(view).noMoreData = false;
				}

				// The delayed post hands over the whole result; ApplyRefreshRunnable then resets
				// the current page to 1.
				WeShopFriendDynamicView.getHandler(view).postDelayed(new ApplyRefreshRunnable(this, result), 2000);
			} else {
				WeShopFriendDynamicView.getHandler(view).post(new UpdateListRunnable(view));
			}
		}
		catch (Exception ex) {
			// A failed status or an exception only ends the loading state.
			WeShopFriendDynamicView.getHandler(view).post(new UpdateListRunnable(view));
			ex.printStackTrace();
		}
	}
	
}
