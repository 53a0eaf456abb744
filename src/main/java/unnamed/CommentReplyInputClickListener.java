package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopCommentListView;

/**
 * A row's reply field: the next comment posted replies to this one.
 */
final class CommentReplyInputClickListener implements View.OnClickListener {
	private WeShopCommentAdapter adapter;
	private CommentItem item;
	private int position;

	CommentReplyInputClickListener(WeShopCommentAdapter adapter, CommentItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	public final void onClick(View v) {
		WeShopCommentListView.replyTo(this.adapter.view, this.item);
	}
}
