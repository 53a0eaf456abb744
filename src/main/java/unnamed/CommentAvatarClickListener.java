/*
 * Builds an action of type 200009 whose parameter carries the commenter's user id, then hands it
 * to the dispatcher with the adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * A row's avatar: opens the commenter's home.
 */
final class CommentAvatarClickListener implements View.OnClickListener {
	private WeShopCommentAdapter adapter;
	private CommentItem item;

	CommentAvatarClickListener(WeShopCommentAdapter adapter, CommentItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		ActionItem home = new ActionItem();
		home.actionType = 200009;
		// User id 15 gives "&hpUid=15".
		home.actionParam = "&hpUid=" + this.item.userId;
		ActionDispatcher.dispatch(this.adapter.activity, home, null);
	}
}
