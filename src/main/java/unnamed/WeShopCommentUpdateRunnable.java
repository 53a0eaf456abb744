/*
 * Merges the comments of the last loaded result into the view's shared item list, updates the list
 * display, then clears the loading flag.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopCommentListView;

import java.util.Iterator;

public final class WeShopCommentUpdateRunnable implements Runnable {
	private WeShopCommentListView view;

	public WeShopCommentUpdateRunnable(final WeShopCommentListView view) {
		super();
		this.view = view;
	}

	@Override
	public final void run() {
		// A refresh empties the list first, so the new rows replace the old ones instead of
		// following them.
		if ( WeShopCommentListView.isRefreshing(this.view)) {
			 WeShopCommentListView.getCommentItems(this.view).clear();
		}
		if (WeShopCommentListView.getCommentList(this.view).comments.size() > 0) {
			Iterator<CommentItem> it = WeShopCommentListView.getCommentList(this.view).comments.iterator();
			while (it.hasNext()) {
				WeShopCommentListView.getCommentItems(this.view).add((CommentItem) it.next());
			}
			// After page 1, the existing adapter already holds the shared list, so a redraw is
			// enough. Page 1 builds a new adapter over that list and sets it on the list view.
			if (WeShopCommentListView.getCurrentPage(this.view) > 1) {
				 WeShopCommentListView.getAdapter(this.view).notifyDataSetChanged();
			} else {
				 WeShopCommentListView.setAdapter(this.view,new WeShopCommentAdapter(this.view,  WeShopCommentListView.getActivity(this.view),  WeShopCommentListView.getAdapterConfig(this.view),  WeShopCommentListView.getCommentItems(this.view)));
				 WeShopCommentListView.getListView(this.view).setAdapter( WeShopCommentListView.getAdapter(this.view));
			}
		}
		 // Also reached when the result has no comments, so the flag is cleared either way.
		 WeShopCommentListView.setLoading(this.view,false);
	}
}
