/*
 * Row view holder for a friend-dynamic entry that holds both a single image view and a
 * LayoutImageView for several images; fields are set from outside and the view argument is
 * ignored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2715364.component.LayoutImageView;
import cn.zhui.client2715364.component.RoundImageView;
import cn.zhui.client2715364.view.WeShopFriendDynamicView;

public final class FriendDynamicGridHolder {
	
	RoundImageView avatar;
	TextView nameText;
	TextView timeText;
	TextView contentText;
	TextView likeText;
	LinearLayout infoContainer;
	LinearLayout imageContainer;
	ImageView singleImage;
	LayoutImageView gridImages;

	FriendDynamicGridHolder(WeShopFriendDynamicView view) {}
}
