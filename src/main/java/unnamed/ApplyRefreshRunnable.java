/*
 * Posted by RefreshDynamicRunnable two seconds after a successful first-page fetch; it replaces
 * the view's entries with that page, rebinds the adapter and ends the loading state.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopFriendDynamicView;

final class ApplyRefreshRunnable implements Runnable {

	private RefreshDynamicRunnable outer;
	private FriendDynamicResult page;
	
	ApplyRefreshRunnable(RefreshDynamicRunnable outer, FriendDynamicResult page) {
		this.outer = outer;
		this.page = page;
	}

	@Override
	public final void run() {
		// The page is forced to 1 here, after the fetch has already stored the server's paging
		// values.
		WeShopFriendDynamicView.setCurrentPage(outer.view, 1);
		
		// The old list is emptied before the view's reference is swapped to page.items.
		WeShopFriendDynamicView.getItems(outer.view).clear();
		WeShopFriendDynamicView.setItems(outer.view, page.items);
		
		WeShopFriendDynamicView.getAdapter(outer.view).items = WeShopFriendDynamicView.getItems(outer.view);
		WeShopFriendDynamicView.getAdapter(outer.view).notifyDataSetChanged();
		
		WeShopFriendDynamicView.finishLoading(outer.view);
	}
	
}
