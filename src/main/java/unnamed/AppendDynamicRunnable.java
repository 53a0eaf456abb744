/*
 * Runs on the view's handler after LoadMoreDynamicRunnable fetches a page, appending that page's
 * filtered entries to the view's item list, refreshing the adapter and ending the loading state.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopFriendDynamicView;

final class AppendDynamicRunnable implements Runnable {

	private LoadMoreDynamicRunnable outer;
	private FriendDynamicResult page;
	
	AppendDynamicRunnable(LoadMoreDynamicRunnable outer, FriendDynamicResult page) {
		this.outer = outer;
		this.page = page;
	}

	@Override
	public final void run() {
		if (page.items.size() > 0) {
			WeShopFriendDynamicView.getItems(outer.view).addAll(page.items);
		}
		
		// The adapter is pointed at the view's own list, so the notify below sees the appended
		// rows.
		WeShopFriendDynamicView.getAdapter(outer.view).items = WeShopFriendDynamicView.getItems(outer.view);
		WeShopFriendDynamicView.getAdapter(outer.view).notifyDataSetChanged();
		
		WeShopFriendDynamicView.finishLoading(outer.view);
	}
	
}
