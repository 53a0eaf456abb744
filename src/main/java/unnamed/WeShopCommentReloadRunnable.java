/*
 * Fetches page 1 of the reply comments, 20 per page, for the view's action item. Only if the
 * status is successful does it clear the shared items, store the new result and refresh the list.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopCommentListView;

public final class WeShopCommentReloadRunnable implements Runnable {
    private WeShopCommentListView view;

	public WeShopCommentReloadRunnable(final WeShopCommentListView view) {
		super();
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			// Any exception is only printed, and the current list stays as it was.
			CommentListResult result = ApiClient.loadReplyCommentList( WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getActionItem(this.view).actionParam, 1, 20);
			if (result.status.success) {
				 WeShopCommentListView.getCommentItems(this.view).clear();
				 WeShopCommentListView.setCommentList(this.view,result);
				 WeShopCommentListView.refreshList(this.view);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
