/*
 * Runs on the detail page's handler after FavoriteRequest gets a successful add, and updates the
 * page to match. It reveals the favorite area, ends the pending request, swaps the icon and sets
 * the product's favorited flag. It then puts the returned user at the front of the product's user
 * list, trims the list to six and rebinds the grid to a new adapter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopDetailPageView;

/**
 * Marks the shown product as favorited and puts the user first in the favorite grid.
 */
final class FavoriteAddedRunnable implements Runnable {

	private FavoriteRequest outer;
	private FavoriteResult item;
	
	FavoriteAddedRunnable(FavoriteRequest outer, FavoriteResult item) {
		this.outer = outer;
		this.item = item;
	}

	@Override
	public final void run() {
		// Shown first, since an earlier removal hides both views once the list is empty.
		WeShopDetailPageView.getFavoriteSection(outer.listener.view).setVisibility(View.VISIBLE);
		WeShopDetailPageView.getFavoriteGrid(outer.listener.view).setVisibility(View.VISIBLE);
		
		// Pairs with the startFavoriteRequest check that let the click through, so the icon can be
		// tapped again.
		WeShopDetailPageView.endFavoriteRequest(outer.listener.view);
		WeShopDetailPageView.getFavoriteIcon(outer.listener.view).setImageResource(2130837691);
		WeShopDetailPageView.getDetail(outer.listener.view).product.favorited = true;
		
		WeShopDetailPageView.getDetail(outer.listener.view).product.favoriteUsers.add(0, item.user);
		
		// The favoriteCount from the loaded detail decides the "more" view, not the list size, and
		// nothing here changes it: 7 shows the view, 6 hides it.
		if (WeShopDetailPageView.getDetail(outer.listener.view).product.favoriteCount > 6) {
			WeShopDetailPageView.getMoreFavoritesView(outer.listener.view).setVisibility(View.VISIBLE);
		}
		else {
			WeShopDetailPageView.getMoreFavoritesView(outer.listener.view).setVisibility(View.GONE);
		}
		
		//remove the last one
		if (WeShopDetailPageView.getDetail(outer.listener.view).product.favoriteUsers.size() > 6) {
			// One removal keeps the list at six if it held six before the insert: six plus the new
			// user makes seven, and the seventh, the last shown, is dropped.
			WeShopDetailPageView.getDetail(outer.listener.view).product.favoriteUsers.remove(WeShopDetailPageView.getDetail(outer.listener.view).product.favoriteUsers.size() - 1);
		}
		
		// A new adapter over the same list is bound so the grid redraws with the changed order.
		WeShopDetailPageView.setFavoriteAdapter(outer.listener.view, new FavoriteUserAdapter(outer.listener.view, WeShopDetailPageView.getDetail(outer.listener.view).product.favoriteUsers));
		WeShopDetailPageView.getFavoriteGrid(outer.listener.view).setAdapter(WeShopDetailPageView.getFavoriteAdapter(outer.listener.view));
	}
	
}
