/*
 * Posted when a favorite request fails, showing the returned status message on the detail page
 * through its showError helper.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopDetailPageView;

final class FavoriteErrorRunnable implements Runnable {

	private FavoriteRequest outer;
	private FavoriteResult item;
	
	FavoriteErrorRunnable(FavoriteRequest outer, FavoriteResult item) {
		this.outer = outer;
		this.item = item;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.showError(outer.listener.view, WeShopDetailPageView.getActivity(outer.listener.view), item.status.message);
	}
	
}
