/*
 * Starts loading the next order page when the list is scrolled to its bottom. It sets the loading
 * state and shows the footer before the load thread starts.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopMyOrderView;

public final class OrderListScrollListener implements ScrollEndListener {
	
	private WeShopMyOrderView listView;
	
	public OrderListScrollListener(WeShopMyOrderView listView) {		
		this.listView = listView;
	}

	@Override
	public void onScroll(int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// Only lists longer than one screen qualify; for example total 20, visible 8 and first 12
		// give 12+8=20, which is the bottom.
		if(visibleItemCount<totalItemCount) {
			if(firstVisibleItem + visibleItemCount == totalItemCount) {
				// Recording the position means further callbacks at the same bottom position start
				// nothing.
				if(firstVisibleItem != WeShopMyOrderView.getLastScrollPosition(listView)) {
					WeShopMyOrderView.setLastScrollPosition(listView, firstVisibleItem);
					if(WeShopMyOrderView.getCurrentPage(listView) < WeShopMyOrderView.getPageCount(listView) && !WeShopMyOrderView.isLoading(listView)) {
						WeShopMyOrderView.startLoading(listView);
		            	WeShopMyOrderView.getFooterView(listView).setVisibility(View.VISIBLE);
		            	new Thread(WeShopMyOrderView.getLoadTask(listView)).start();
					}
				}
			}
		}
		
	}

}
