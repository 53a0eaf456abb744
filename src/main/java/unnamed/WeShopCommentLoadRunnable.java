/*
 * Loads one page of comments, 20 per page, for the view's current page and stores the result on
 * the view. Action type 222 requests reply comments and other types the plain comment list, both
 * keyed by the action item's actionParam. On success it copies the page numbers from the response,
 * sets the list's allLoaded flag and calls refreshList. A failed status or an exception is posted
 * to the handler as an error runnable.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopCommentListView;

public final class WeShopCommentLoadRunnable implements Runnable {
    final WeShopCommentListView view;

	public WeShopCommentLoadRunnable(final WeShopCommentListView view) {
		super();
		this.view = view;
	}

	@Override
	public final void run() {
		// The flag is set without checking it first, and of the paths here only the exception path
		// clears it.
		WeShopCommentListView.setLoading(this.view,true);
		try {
			if ( WeShopCommentListView.getActionItem(this.view).actionType == 222) {
				WeShopCommentListView.setCommentList(this.view,ApiClient.loadReplyCommentList( WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getActionItem(this.view).actionParam,  WeShopCommentListView.getCurrentPage(this.view), 20));
			} else {
				WeShopCommentListView.setCommentList(this.view,ApiClient.loadCommentList( WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getActionItem(this.view).actionParam,  WeShopCommentListView.getCurrentPage(this.view), 20));
			}
			if ( WeShopCommentListView.getCommentList(this.view).status.success) {
				 // The server's page numbers replace the local ones, so later steps use the page
				 // the server reports.
				 WeShopCommentListView.setCurrentPage(this.view, WeShopCommentListView.getCommentList(this.view).pageInfo.currentPage);
				 WeShopCommentListView.setTotalPages(this.view,  WeShopCommentListView.getCommentList(this.view).pageInfo.totalPages);
				// allLoaded is true only when the current page equals the total: page 3 of 3 sets
				// it, while page 2 of 3 leaves more to load.
				if (WeShopCommentListView.getCurrentPage(this.view) == WeShopCommentListView.getTotalPages(this.view)) {
					 WeShopCommentListView.getListView(this.view).allLoaded = true;
				} else {
					 WeShopCommentListView.getListView(this.view).allLoaded = false;
				}
				 WeShopCommentListView.refreshList(this.view);
			} else {
				 // For a failed status, WeShopCommentLoadFailedRunnable reads the message from the
				 // stored result on the UI thread.
				 WeShopCommentListView.getHandler(this.view).post(new WeShopCommentLoadFailedRunnable(this));
			}
		} catch (Exception e) {
			 // Clearing the flag before posting the error lets a later load start again.
			 WeShopCommentListView.setLoading(this.view,false);
			 WeShopCommentListView.getHandler(this.view).post(new WeShopCommentLoadErrorRunnable(this,e));
		}
	}
}
