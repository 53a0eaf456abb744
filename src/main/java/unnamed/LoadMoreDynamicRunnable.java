/*
 * Background job that fetches the view's next page of friend dynamics, 20 per page, and stores the
 * returned paging. After filtering, it posts AppendDynamicRunnable to the handler two seconds
 * later. A failed status or an exception posts UpdateListRunnable to end loading.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopFriendDynamicView;

public final class LoadMoreDynamicRunnable implements Runnable {

	final WeShopFriendDynamicView view;
	
	public LoadMoreDynamicRunnable(WeShopFriendDynamicView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try
		{
			FriendDynamicResult result = ApiClient.getFriendDynamics(WeShopFriendDynamicView.getActivity(view), WeShopFriendDynamicView.getNextPage(view), 20);
			if (result.status.success) {
				WeShopFriendDynamicView.setCurrentPage(view, result.paging.currentPage);
				WeShopFriendDynamicView.setNextPage(view, result.paging.nextPage);
				WeShopFriendDynamicView.setPageCount(view, result.paging.pageCount);

				// Current page 3 of 3 sets noMoreData; page 2 of 3 clears it.
				if (WeShopFriendDynamicView.getCurrentPage(view) == WeShopFriendDynamicView.getPageCount(view)) {
					WeShopFriendDynamicView.getListView(view).noMoreData = true;
				}
				else {
					WeShopFriendDynamicView.getListView(view).noMoreData = false;
				}
				
				// skip type 4 entries that carry no content
				for (int i=0; i < result.items.size(); ++i) {
					if (((FriendDynamic) result.items.get(i)).type == 4
							&& ((FriendDynamic) result.items.get(i)).attachment.content == null) {
						result.items.remove(i);
						
						// After a removal the next item shifts into index i, so i steps back; two
						// adjacent empty type 4 items at 0 and 1 are both removed.
						--i;
					}
						
				}
				
				WeShopFriendDynamicView.getHandler(view).postDelayed(new AppendDynamicRunnable(this, result), 2000);
			} else {
				WeShopFriendDynamicView.getHandler(view).post(new UpdateListRunnable(view));
			}
		}
		catch (Exception ex) {
			WeShopFriendDynamicView.getHandler(view).post(new UpdateListRunnable(view));
			ex.printStackTrace();
		}
	}
	
}
