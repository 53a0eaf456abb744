/*
 * Applies a successful un-favorite on the UI thread. It ends the request state, swaps the favorite
 * icon and clears the product's favorited flag. It then removes the user from the favorite list
 * and rebuilds or hides the favorites grid.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopDetailPageView;

final class FavoriteRemovedRunnable implements Runnable {

	private FavoriteRequest outer;
	private FavoriteResult item;
	
	FavoriteRemovedRunnable(FavoriteRequest outer, FavoriteResult item) {
		this.outer = outer;
		this.item = item;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.endFavoriteRequest(outer.listener.view);
		WeShopDetailPageView.getFavoriteIcon(outer.listener.view).setImageResource(2130837731);
		WeShopDetailPageView.getDetail(outer.listener.view).product.favorited = false;
		// Scanning from the end removes only the last entry whose id matches the returned user;
		// with no match the list is unchanged.
		for (int i = WeShopDetailPageView.getDetail(outer.listener.view).product.favoriteUsers.size() - 1; i >= 0; --i) {
			if (((FavoriteUser) WeShopDetailPageView.getDetail(outer.listener.view).product.favoriteUsers.get(i)).id == item.user.id) {
				WeShopDetailPageView.getDetail(outer.listener.view).product.favoriteUsers.remove(i);
				break;
			}
		}
		if (WeShopDetailPageView.getDetail(outer.listener.view).product.favoriteUsers.size() > 0) {
			// Reads favoriteCount as stored on the product, which this code does not change; a
			// count of 7 shows the more view and 6 hides it.
			if (WeShopDetailPageView.getDetail(outer.listener.view).product.favoriteCount > 6) {
				WeShopDetailPageView.getMoreFavoritesView(outer.listener.view).setVisibility(View.VISIBLE);
			}
			else {
				WeShopDetailPageView.getMoreFavoritesView(outer.listener.view).setVisibility(View.GONE);
			}
		
			// A new adapter is built over the same list rather than notifying the old one.
			WeShopDetailPageView.setFavoriteAdapter(outer.listener.view, new FavoriteUserAdapter(outer.listener.view, WeShopDetailPageView.getDetail(outer.listener.view).product.favoriteUsers));
			WeShopDetailPageView.getFavoriteGrid(outer.listener.view).setAdapter(WeShopDetailPageView.getFavoriteAdapter(outer.listener.view));
		}
		else {
			// With an empty list, the grid goes INVISIBLE and keeps its space, while the whole
			// section goes GONE.
			WeShopDetailPageView.getFavoriteGrid(outer.listener.view).setVisibility(View.INVISIBLE);
			WeShopDetailPageView.getFavoriteSection(outer.listener.view).setVisibility(View.GONE);
		}
	}
	
}
