/*
 * Turns FriendDynamic entries into list rows with one layout per entry type. Each new row gets a
 * holder from holder(), stored as its tag. getView then binds according to the holder's class,
 * using bindHead for the shared header, and bindImages and bindText for the parts that depend on
 * the type. Entries must have type 1 to 4, since the type picks both the layout and the view type.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.component.LayoutImageView;
import cn.zhui.client2715364.component.RoundImageView;
import cn.zhui.client2715364.view.WeShopFriendDynamicView;

/**
 * The friend feed's rows, one kind per entry type: 1 photos with comments, 2 up to five photos, 3
 * an image grid, 4 a comment on shared content.
 */
public final class FriendDynamicAdapter extends BaseAdapter {
	/**
	 * Indexed by type minus one, so types 1 to 4 map to these layouts in order. Its length is the
	 * view type count, which gives each layout its own recycling pool.
	 */
	private static final int[] LAYOUTS = { R.layout.fd_photo_item, R.layout.fd_full_item, R.layout.fd_grid_item, R.layout.fd_comment_item };

	public ArrayList items;
	private final WeShopFriendDynamicView view;
	private final BaseActivity activity;
	/**
	 * The avatar's side in pixels: 48 dp converted once by DensityUtil.dipToPx for this activity,
	 * then used for both the request and the load.
	 */
	private final int avatarSize;

	public FriendDynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity, ArrayList items) {
		this.view = view;
		this.activity = activity;
		this.items = items;
		avatarSize = DensityUtil.dipToPx(activity, 48);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public int getViewTypeCount() {
		return LAYOUTS.length;
	}

	public int getItemViewType(int position) {
		// Minus one keeps the value in 0 to 3, inside the four view types getViewTypeCount
		// declares, so a recycled row always has this entry's layout.
		return ((FriendDynamic) items.get(position)).type - 1;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		FriendDynamic entry = (FriendDynamic) items.get(position);
		if (convertView == null) {
			// A row is inflated without a parent, and its holder is made once and kept as the tag.
			// Later binds reuse the holder without new findViewById calls.
			convertView = View.inflate(activity, LAYOUTS[entry.type - 1], null);
			convertView.setTag(holder(entry.type, convertView));
		}
		// The holder's class picks the branch, not entry.type; any holder that fails the first
		// three checks is bound as the comment holder.
		Object holder = convertView.getTag();
		if (holder instanceof FriendDynamicPhotoHolder) {
			FriendDynamicPhotoHolder h = (FriendDynamicPhotoHolder) holder;
			bindHead(entry, h.avatar, h.nameText, h.timeText, h.contentText, h.likeText);
			bindImages(entry, h.image1, h.image2, h.image3);
			// A recycled row still holds its old comment lines, so they are cleared before one
			// TextView per comment is added.
			h.commentContainer.removeAllViews();
			for (Object comment : entry.comments) {
				TextView line = new TextView(activity);
				line.setText((String) comment);
				h.commentContainer.addView(line);
			}
		} else if (holder instanceof FriendDynamicFullHolder) {
			FriendDynamicFullHolder h = (FriendDynamicFullHolder) holder;
			bindHead(entry, h.avatar, h.nameText, h.timeText, h.contentText, h.likeText);
			bindImages(entry, h.image1, h.image2, h.image3, h.image4, h.image5);
			// Only the first two comments get lines. With more, moreText shows how many are left
			// through fd_more_comments: 5 comments give 3. An empty string hides a line.
			bindText(h.commentText, entry.comments.size() > 0 ? (String) entry.comments.get(0) : "");
			bindText(h.replyText, entry.comments.size() > 1 ? (String) entry.comments.get(1) : "");
			bindText(h.moreText, entry.comments.size() > 2 ? activity.getString(R.string.fd_more_comments, entry.comments.size() - 2) : "");
		} else if (holder instanceof FriendDynamicGridHolder) {
			FriendDynamicGridHolder h = (FriendDynamicGridHolder) holder;
			bindHead(entry, h.avatar, h.nameText, h.timeText, h.contentText, h.likeText);
			bindImages(entry, h.singleImage);
			// With one image, bindImages has already filled singleImage and the grid is hidden.
			// Two or more show only the grid, and none hides both.
			h.singleImage.setVisibility(entry.images.size() == 1 ? View.VISIBLE : View.GONE);
			h.gridImages.setVisibility(entry.images.size() > 1 ? View.VISIBLE : View.GONE);
			ArrayList grid = new ArrayList();
			for (Object url : entry.images) {
				// Each URL becomes an ImageData whose sourceId is the URL, the form
				// setImageResource takes.
				ImageData image = new ImageData();
				image.sourceId = (String) url;
				grid.add(image);
			}
			if (entry.images.size() > 1) h.gridImages.setImageResource(activity, grid);
		} else {
			FriendDynamicCommentHolder h = (FriendDynamicCommentHolder) holder;
			bindHead(entry, h.avatar, h.nameText, h.timeText, h.contentText, h.likeText);
			// An empty attachment content hides the comment line through bindText.
			bindText(h.commentText, entry.attachment.content);
			// The attached image is requested at 0 by 0, as in bindImages, with the activity's
			// placeholder image passed to the loader.
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, entry.attachment.image, 0, 0), h.image, activity.placeholderImage, 0, 0, null, 0);
		}
		return convertView;
	}

	/**
	 * The type's layout must hold every id looked up here. Type 4, and any value other than 1 to
	 * 3, gets the comment holder.
	 */
	private Object holder(int type, View row) {
		switch (type) {
			case 1: {
				FriendDynamicPhotoHolder h = new FriendDynamicPhotoHolder(view);
				h.avatar = (RoundImageView) row.findViewById(R.id.fd_avatar);
				h.nameText = (TextView) row.findViewById(R.id.fd_name);
				h.timeText = (TextView) row.findViewById(R.id.fd_time);
				h.contentText = (TextView) row.findViewById(R.id.fd_content);
				h.likeText = (TextView) row.findViewById(R.id.fd_like);
				h.imageContainer = (LinearLayout) row.findViewById(R.id.fd_images);
				h.image1 = (ImageView) row.findViewById(R.id.fd_image1);
				h.image2 = (ImageView) row.findViewById(R.id.fd_image2);
				h.image3 = (ImageView) row.findViewById(R.id.fd_image3);
				h.commentContainer = (LinearLayout) row.findViewById(R.id.fd_comments);
				return h;
			}
			case 2: {
				FriendDynamicFullHolder h = new FriendDynamicFullHolder(view);
				h.avatar = (RoundImageView) row.findViewById(R.id.fd_avatar);
				h.nameText = (TextView) row.findViewById(R.id.fd_name);
				h.timeText = (TextView) row.findViewById(R.id.fd_time);
				h.contentText = (TextView) row.findViewById(R.id.fd_content);
				h.likeText = (TextView) row.findViewById(R.id.fd_like);
				h.imageContainer = (LinearLayout) row.findViewById(R.id.fd_images);
				h.image1 = (ImageView) row.findViewById(R.id.fd_image1);
				h.image2 = (ImageView) row.findViewById(R.id.fd_image2);
				h.image3 = (ImageView) row.findViewById(R.id.fd_image3);
				h.image4 = (ImageView) row.findViewById(R.id.fd_image4);
				h.image5 = (ImageView) row.findViewById(R.id.fd_image5);
				h.commentText = (TextView) row.findViewById(R.id.fd_comment);
				h.replyText = (TextView) row.findViewById(R.id.fd_reply);
				h.moreText = (TextView) row.findViewById(R.id.fd_more);
				return h;
			}
			case 3: {
				FriendDynamicGridHolder h = new FriendDynamicGridHolder(view);
				h.avatar = (RoundImageView) row.findViewById(R.id.fd_avatar);
				h.nameText = (TextView) row.findViewById(R.id.fd_name);
				h.timeText = (TextView) row.findViewById(R.id.fd_time);
				h.contentText = (TextView) row.findViewById(R.id.fd_content);
				h.likeText = (TextView) row.findViewById(R.id.fd_like);
				h.infoContainer = (LinearLayout) row.findViewById(R.id.fd_info);
				h.imageContainer = (LinearLayout) row.findViewById(R.id.fd_images);
				h.singleImage = (ImageView) row.findViewById(R.id.fd_image1);
				h.gridImages = (LayoutImageView) row.findViewById(R.id.fd_grid);
				return h;
			}
			default: {
				FriendDynamicCommentHolder h = new FriendDynamicCommentHolder(view);
				h.avatar = (RoundImageView) row.findViewById(R.id.fd_avatar);
				h.nameText = (TextView) row.findViewById(R.id.fd_name);
				h.timeText = (TextView) row.findViewById(R.id.fd_time);
				h.contentText = (TextView) row.findViewById(R.id.fd_content);
				h.likeText = (TextView) row.findViewById(R.id.fd_like);
				h.infoContainer = (LinearLayout) row.findViewById(R.id.fd_info);
				h.imageContainer = (LinearLayout) row.findViewById(R.id.fd_images);
				h.image = (ImageView) row.findViewById(R.id.fd_image1);
				h.commentText = (TextView) row.findViewById(R.id.fd_comment);
				return h;
			}
		}
	}

	/**
	 * The header shared by all four row kinds: the avatar is requested and loaded as an avatarSize
	 * square with the default avatar passed in, and the like count is formatted through fd_likes.
	 */
	private void bindHead(FriendDynamic entry, RoundImageView avatar, TextView name, TextView time, TextView content, TextView like) {
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, entry.avatar, avatarSize, avatarSize), avatar, activity.defaultAvatar, avatarSize,
				avatarSize, null, 0);
		name.setText(entry.name);
		time.setText(entry.time);
		content.setText(entry.content);
		like.setText(activity.getString(R.string.fd_likes, entry.likes));
	}

	/** Shows one image view per image, the rest hidden. */
	private void bindImages(FriendDynamic entry, ImageView... views) {
		// An entry with 3 images on the five views of type 2 shows image1 to image3 and hides
		// image4 and image5; images beyond the views given are not shown.
		for (int i = 0; i < views.length; i++) {
			views[i].setVisibility(i < entry.images.size() ? View.VISIBLE : View.GONE);
			if (i < entry.images.size()) {
				activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, (String) entry.images.get(i), 0, 0), views[i], activity.placeholderImage, 0, 0, null, 0);
			}
		}
	}

	private static void bindText(TextView text, String value) {
		text.setText(value);
		// equals is called on value, so it must be non-null. An empty string clears and hides the
		// view, so a recycled row keeps no old text.
		text.setVisibility(value.equals("") ? View.GONE : View.VISIBLE);
	}
}
