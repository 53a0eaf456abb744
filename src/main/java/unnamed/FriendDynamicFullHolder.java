/*
 * Row view holder for a friend-dynamic entry with five numbered image slots plus comment, reply
 * and more text views; fields are set from outside and the constructor's view argument is not
 * kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2715364.component.RoundImageView;
import cn.zhui.client2715364.view.WeShopFriendDynamicView;

public final class FriendDynamicFullHolder {
	
	RoundImageView avatar;
	TextView nameText;
	TextView timeText;
	TextView contentText;
	TextView likeText;
	LinearLayout imageContainer;
	ImageView image1;
	ImageView image2;
	ImageView image3;
	ImageView image4;
	ImageView image5;
	TextView commentText;
	TextView replyText;
	TextView moreText;

	FriendDynamicFullHolder(WeShopFriendDynamicView view) {}
}
