/*
 * Posted to the detail page's handler when a comment submission fails; it shows the server's
 * status message through the page's error display on the UI thread.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopDetailPageView;

final class CommentPostErrorRunnable implements Runnable {

	private CommentPostRunnable outer;
	private CommentSubmitResult result;
	
	CommentPostErrorRunnable(CommentPostRunnable outer, CommentSubmitResult result) {
		this.outer = outer;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.showError(outer.holder.view, WeShopDetailPageView.getActivity(outer.holder.view), result.status.message);
	}
	
}
