package unnamed;

import cn.zhui.client2715364.view.WeShopDetailPageView;

/**
 * Sends the favourite mark (or its removal, when the item is marked) off the UI thread and posts
 * the outcome to the detail page.
 */
public final class FavoriteRequest implements Runnable {
	final FavoriteClickListener listener;

	FavoriteRequest(FavoriteClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		boolean add = !WeShopDetailPageView.getDetail(listener.view).product.favorited;
		try {
			FavoriteResult result = ApiClient.setFavorite(WeShopDetailPageView.getActivity(listener.view), WeShopDetailPageView.getDetail(listener.view).product.id, add);
			if (!result.status.success) {
				WeShopDetailPageView.endFavoriteRequest(listener.view);
				WeShopDetailPageView.getHandler(listener.view).post(new FavoriteErrorRunnable(this, result));
			} else if (add) {
				WeShopDetailPageView.getHandler(listener.view).post(new FavoriteAddedRunnable(this, result));
			} else {
				WeShopDetailPageView.getHandler(listener.view).post(new FavoriteRemovedRunnable(this, result));
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeShopDetailPageView.endFavoriteRequest(listener.view);
		}
	}
}
