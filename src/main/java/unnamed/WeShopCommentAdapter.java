/*
 * Binds comment items from a shared list to rows of the comment list view. Each row is inflated
 * once, and its child views are cached in a CommentViewHolder stored as the row's tag, so recycled
 * rows skip findViewById. Binding hides any part whose data is empty, and switches between a reply
 * layout and a share icon by the action type of the view's action item. It also attaches click
 * listeners that get this adapter, the item and, where needed, its position or holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.component.LayoutImageView;
import cn.zhui.client2715364.view.WeShopCommentListView;

import java.util.ArrayList;

public final class WeShopCommentAdapter extends BaseListAdapter {
    BaseActivity activity;
    final WeShopCommentListView view;
    /**
     * The same list object the caller passed in; other code adds to it and calls
     * notifyDataSetChanged, so getCount reads the current size.
     */
    ArrayList items;
    private LayoutInflater inflater;
    /**
     * The avatar edge in pixels, converted once from 40 dp in the constructor. It is used both in
     * the image URL and as the loader's target size.
     */
    private int iconSize;

	public WeShopCommentAdapter(final WeShopCommentListView view, final BaseActivity oActivity, final AdapterConfig config, final ArrayList list) {
		super(oActivity, config, list);
		this.view = view;
		this.activity = oActivity;
		this.inflater = LayoutInflater.from(oActivity);
		this.items = list;
		this.iconSize = DensityUtil.dipToPx(oActivity,40.0f);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so ids shift when the list changes, for example when a
		// comment is inserted at index 0.
		return (long) position;
	}

	@Override
	public final View getItemView(final int position, View convertView, final ViewGroup parent) {
		CommentItem item = (CommentItem) this.items.get(position);
		// An item that is null or has a null avatarUrl gets no binding, and convertView is
		// returned unchanged.
		if (!(item == null || item.avatarUrl == null)) {
			CommentViewHolder holder;
			// A recycled view without a tag is inflated anew, so only rows built here are reused
			// through their holder.
			if (convertView == null || convertView.getTag() == null) {
				convertView = this.inflater.inflate(2130903168, null);
				holder = new CommentViewHolder(this.view);
				holder.avatarView = (ImageView) convertView.findViewById(R.id.comment_uicon);
				holder.userNameView = (TextView) convertView.findViewById(R.id.comment_username);
				holder.levelView = (ImageView) convertView.findViewById(R.id.comment_level);
				holder.cityView = (TextView) convertView.findViewById(R.id.comment_ucity);
				holder.starsView = (TextView) convertView.findViewById(R.id.comment_stars);
				holder.shareView = (ImageView) convertView.findViewById(R.id.comment_share_weibo);
				holder.replyInputView = (TextView) convertView.findViewById(R.id.comment_input_reply);
				holder.picturesView = (LayoutImageView) convertView.findViewById(R.id.comment_pics);
				holder.replyCountView = (TextView) convertView.findViewById(R.id.reply_count);
				holder.replyLayout = (LinearLayout) convertView.findViewById(R.id.layout_reply);
				convertView.setTag(holder);
			} else {
				holder = (CommentViewHolder) convertView.getTag();
			}
			// 222 is the action type for which WeShopCommentLoadRunnable loads reply comments.
			// Such rows show the reply layout with a reply count and hide the share icon, and
			// other types do the opposite.
			if (WeShopCommentListView.getActionItem(this.view).actionType == 222) {
				holder.replyLayout.setVisibility(0);
				holder.shareView.setVisibility(8);
				// The count follows a string resource and a space; for five replies the text ends
				// in " 5".
				holder.replyCountView.setText(this.activity.getResources().getString(2131165649) + " " + item.replyCount);
			} else {
				holder.shareView.setVisibility(0);
				holder.replyLayout.setVisibility(8);
			}
			// A null or empty picture list hides the picture strip.
			if (item.pictures == null || item.pictures.size() <= 0) {
				holder.picturesView.setVisibility(8);
			} else {
				holder.picturesView.setVisibility(0);
				holder.picturesView.setImageResource(this.activity, item.pictures);
			}
			// avatarUrl is known to be non-null from the check above; userName, city and stars are
			// compared with equals and so must be non-null too.
			if (!item.avatarUrl.equals("")) {
				holder.avatarView.setVisibility(0);
				this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, item.avatarUrl, this.iconSize, this.iconSize), holder.avatarView, this.activity.placeholderImage, this.iconSize, this.iconSize, null, 0);
			} else {
				holder.avatarView.setVisibility(8);
			}
			if (!item.userName.equals("")) {
				holder.userNameView.setVisibility(0);
				holder.userNameView.setText(item.userName);
			} else {
				holder.userNameView.setVisibility(8);
			}
			// level 0 hides the badge, 1 picks one drawable, and any other non-zero value picks
			// the other.
			if (item.level != 0) {
				holder.levelView.setVisibility(0);
				if (item.level == 1) {
					holder.levelView.setImageResource(2130837725);
				} else {
					holder.levelView.setImageResource(2130837670);
				}
			} else {
				holder.levelView.setVisibility(8);
			}
			if (!item.city.equals("")) {
				holder.cityView.setVisibility(0);
				holder.cityView.setText(item.city);
			} else {
				holder.cityView.setVisibility(8);
			}
			if (!item.stars.equals("")) {
				holder.starsView.setVisibility(0);
				holder.starsView.setText(item.stars);
			} else {
				holder.starsView.setVisibility(8);
			}
			// The reply entry is shown and gets a listener only when the item has canReply set.
			if (item.canReply) {
				holder.replyInputView.setVisibility(0);
				holder.replyInputView.setOnClickListener(new CommentReplyInputClickListener(this, item, position));
			} else {
				holder.replyInputView.setVisibility(8);
			}
			// These three listeners are replaced on every bind, so a recycled row acts on the item
			// it now shows rather than on an earlier one.
			holder.shareView.setOnClickListener(new CommentShareClickListener(this, item, position));
			holder.replyLayout.setOnClickListener(new CommentReplyLayoutClickListener(this, item, holder));
			holder.avatarView.setOnClickListener(new CommentAvatarClickListener(this, item));
		}
		return convertView;
	}
}
