/*
 * Posted when loading comments throws. On the UI thread it shows the exception's message as an
 * error on the loader's comment list view, using that view's activity.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopCommentListView;

final class WeShopCommentLoadErrorRunnable implements Runnable {
	private WeShopCommentLoadRunnable loader;
	private Exception error;

	WeShopCommentLoadErrorRunnable(final WeShopCommentLoadRunnable loader, final Exception error) {
		super();
		this.loader = loader;
		this.error = error;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showError(this.loader.view,WeShopCommentListView.getActivity(this.loader.view), error.getMessage());
	}
}
