package unnamed;

import android.widget.AbsListView;

import cn.zhui.client2715364.view.WeShopMessageHistroyListView;

public final class MessageHistoryScrollListener implements AbsListView.OnScrollListener {
	
	private WeShopMessageHistroyListView messageView;
	
	public MessageHistoryScrollListener(WeShopMessageHistroyListView messageView) {		
		this.messageView = messageView;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Loads an older page when the top row is visible and more pages remain.
		if(WeShopMessageHistroyListView.getCurrentPage(messageView) < WeShopMessageHistroyListView.getPageCount(messageView) && !WeShopMessageHistroyListView.isLoading(messageView)) {
			if(firstVisibleItem==0) {
				// The loading flag is set and the page advanced before the thread starts, so repeated
				// scroll callbacks do not start duplicate loads and the older page is fetched.
				WeShopMessageHistroyListView.setLoading(messageView, true);
				WeShopMessageHistroyListView.nextPage(messageView);
				new Thread(WeShopMessageHistroyListView.getLoadTask(messageView)).start();
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

}
