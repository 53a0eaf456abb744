/*
 * Shows a submit result's status message as an error on the comment list view, using that view's
 * activity. It is a Runnable so the call can be posted to the UI thread.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopCommentListView;

final class CommentSubmitErrorRunnable implements Runnable {
	private CommentSubmitListener owner;
	private CommentSubmitResult item;

	CommentSubmitErrorRunnable(final CommentSubmitListener owner, final CommentSubmitResult item) {
		super();
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showError(this.owner.view,WeShopCommentListView.getActivity(this.owner.view), this.item.status.message);
	}
}
