/*
 * Row view holder for a friend-dynamic entry with one image and a comment line; its
 * package-private fields are set from outside, and the constructor ignores its view argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2715364.component.RoundImageView;
import cn.zhui.client2715364.view.WeShopFriendDynamicView;

public final class FriendDynamicCommentHolder {
	
	RoundImageView avatar;
	TextView nameText;
	TextView timeText;
	TextView contentText;
	TextView likeText;
	LinearLayout infoContainer;
	LinearLayout imageContainer;
	ImageView image;
	TextView commentText;

	FriendDynamicCommentHolder(WeShopFriendDynamicView view) {}
}
