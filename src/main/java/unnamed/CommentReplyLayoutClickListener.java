/*
 * Builds a comments-screen action for this comment, titled with the row's user name, and
 * dispatches it from the adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * A row's reply count: opens the comment's replies.
 */
final class CommentReplyLayoutClickListener implements View.OnClickListener {
	private WeShopCommentAdapter adapter;
	private CommentItem item;
	private CommentViewHolder holder;

	CommentReplyLayoutClickListener(WeShopCommentAdapter adapter, CommentItem item, CommentViewHolder holder) {
		this.adapter = adapter;
		this.item = item;
		this.holder = holder;
	}

	public final void onClick(View v) {
		ActionItem replies = new ActionItem();
		replies.actionType = ActionDispatcher.SCREEN_COMMENTS;
		// Comment id 42 gives "&commentId=42".
		replies.actionParam = "&commentId=" + this.item.id;
		// The title is read from the row's view when it is clicked, not from the comment itself.
		replies.title = this.holder.userNameView.getText().toString();
		ActionDispatcher.dispatch(this.adapter.activity, replies, null);
	}
}
