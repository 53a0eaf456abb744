/*
 * Hides the soft keyboard, then empties, restyles and unfocuses the comment input, and puts the
 * result's comment first in the view's item list before telling the adapter to redraw. It touches
 * views, so it has to run on the UI thread.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopCommentListView;

final class CommentInputClearRunnable implements Runnable {
    private CommentSubmitListener owner;
    private CommentSubmitResult item;

    CommentInputClearRunnable(final CommentSubmitListener owner, final CommentSubmitResult item) {
    	this.owner = owner;
    	this.item = item;
    }

    @Override
    public final void run() {
    	WeShopCommentListView.getInputMethodManager(this.owner.view).hideSoftInputFromWindow(WeShopCommentListView.getCommentInput(this.owner.view).getWindowToken(), 0);
    	WeShopCommentListView.getCommentInput(this.owner.view).setText("");
    	WeShopCommentListView.getCommentInput(this.owner.view).setBackgroundResource(2130837520);
    	WeShopCommentListView.getCommentInput(this.owner.view).clearFocus();
    	// Index 0 puts the new comment above the existing ones. The list is the adapter's backing
    	// list, so the notifyDataSetChanged call below is what makes the new row appear.
    	WeShopCommentListView.getCommentItems(this.owner.view).add( 0, this.item.comment);
    	WeShopCommentListView.getAdapter(this.owner.view).notifyDataSetChanged();
    }
}
