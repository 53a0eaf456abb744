/*
 * The constructor assigns no field, so each view stays null until the code that builds the row
 * sets it. The click listeners later read userNameView from this holder.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2715364.component.LayoutImageView;
import cn.zhui.client2715364.view.WeShopCommentListView;

/**
 * A comment row's views.
 */
final class CommentViewHolder {
	ImageView avatarView;
	TextView userNameView;
	ImageView levelView;
	TextView cityView;
	TextView starsView;
	ImageView shareView;
	TextView replyInputView;
	LayoutImageView picturesView;
	TextView replyCountView;
	LinearLayout replyLayout;

	CommentViewHolder(WeShopCommentListView view) {
	}
}
