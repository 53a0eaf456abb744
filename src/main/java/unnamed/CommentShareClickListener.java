/*
 * Sends a plain-text share intent through an untitled chooser. The text joins user name and
 * content with a colon, as in "Ann: Nice".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

/**
 * A row's share icon: offers the comment to the apps that share text.
 */
final class CommentShareClickListener implements View.OnClickListener {
	private WeShopCommentAdapter adapter;
	private CommentItem item;
	private int position;

	CommentShareClickListener(WeShopCommentAdapter adapter, CommentItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	public final void onClick(View v) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, this.item.userName + ": " + this.item.content);
		// The chooser lists the matching apps each time instead of using a remembered default app.
		this.adapter.activity.startActivity(Intent.createChooser(share, null));
	}
}
