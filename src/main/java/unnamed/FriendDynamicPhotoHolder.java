/*
 * Row view holder for a friend-dynamic entry with three image slots and a container for comments;
 * fields are set from outside and the constructor ignores its view.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2715364.component.RoundImageView;
import cn.zhui.client2715364.view.WeShopFriendDynamicView;

public final class FriendDynamicPhotoHolder {

	RoundImageView avatar;
	TextView nameText;
	TextView timeText;
	TextView contentText;
	TextView likeText;
	LinearLayout imageContainer;
	ImageView image1;
	ImageView image2;
	ImageView image3;
	LinearLayout commentContainer;

	FriendDynamicPhotoHolder(WeShopFriendDynamicView view) {}
	
}
