package unnamed;

import cn.zhui.client2715364.view.WeShopCommentListView;

/**
 * Runs for a failed result, and shows that result's message as an error.
 */
final class WeShopCommentLoadFailedRunnable implements Runnable {
	private WeShopCommentLoadRunnable loader;

	WeShopCommentLoadFailedRunnable(final WeShopCommentLoadRunnable loader) {
		super();
		this.loader = loader;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showError(this.loader.view,WeShopCommentListView.getActivity(this.loader.view), WeShopCommentListView.getCommentList(this.loader.view).status.message);
	}
}
