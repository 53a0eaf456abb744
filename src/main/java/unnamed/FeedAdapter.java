/*
 * Feeds a list view from a list of ActionGroupItem rows, drawing type 3 items as a single-image
 * card and type 4 items as a card with an image strip. Each layout's views are found once and kept
 * in a FeedViewHolder or ImageFeedViewHolder stored as the row's tag, so recycled rows skip the
 * lookups. Images load through the activity's imageLoader with URLs from ApiClient.getImageUrl.
 * Taps go to OpenFirstLinkListener or OpenSecondLinkListener, which reach back into this adapter's
 * activity and view. ListRefreshTask replaces the items list and then calls notifyDataSetChanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.component.LayoutImageView;
import cn.zhui.client2715364.component.RoundImageView;
import cn.zhui.client2715364.view.WeShopPersonalCenterView;

import java.util.ArrayList;
import java.util.List;

public final class FeedAdapter extends BaseAdapter {
    /**
     * Handed to the click listeners, which set this view's pending-login flag after a tap.
     */
    final WeShopPersonalCenterView view;
    /**
     * Replaced by the constructor's list. Every element is cast to ActionGroupItem.
     * ListRefreshTask assigns this field directly and then calls notifyDataSetChanged.
     */
    ArrayList items = new ArrayList();
    /**
     * Supplies the inflater context, the imageLoader, and the context the click listeners dispatch
     * actions with.
     */
    BaseActivity activity;
    private LayoutInflater inflater;

    public FeedAdapter(final WeShopPersonalCenterView view, BaseActivity activity, ArrayList items) {
        this.view = view;
	this.activity = activity;
	this.items = items;
	this.inflater = LayoutInflater.from(this.activity);
    }

    public final int getCount() {
	return this.items.size();
    }

    public final Object getItem(int position) {
	return this.items.get(position);
    }

    /**
     * The id is just the position, so an item's id changes whenever items are inserted or removed
     * before it.
     */
    public final long getItemId(int position) {
	return (long) position;
    }

    /** Type 3 and type 4 rows have their own layouts, so a recycled row always has the item's. */
    public final int getItemViewType(int position) {
	// Maps viewType 4 to recycler type 1 and every other value, including 3, to type 0. With
	// getViewTypeCount returning 2, these are the only two types.
	return ((ActionGroupItem) this.items.get(position)).viewType == 4 ? 1 : 0;
    }

    public final int getViewTypeCount() {
	return 2;
    }

    /**
     * A null item returns null. An item whose viewType is neither 3 nor 4 returns convertView as
     * given, which is null when no row is being recycled.
     */
    public final View getView(int position, View convertView, ViewGroup parent) {
	final ActionGroupItem item = (ActionGroupItem) this.items.get(position);
	if (item != null) {
	    switch (item.viewType) {
	    // Type 3 is a single-image card, and item.poster and item.content must be non-null.
	    case 3: {
		FeedViewHolder holder;
		if (convertView == null) {
		    holder = new FeedViewHolder(this.view);
		    // The layout is inflated with a null parent, so the layout_* attributes on the
		    // layout's root are not applied from a parent.
		    convertView = this.inflater.inflate(R.layout.main_tab_feed_item, null);
		    holder.avatar = (RoundImageView) convertView.findViewById(R.id.avtar);
		    holder.nameText = (TextView) convertView.findViewById(R.id.name);
		    holder.timeText = (TextView) convertView.findViewById(R.id.time);
		    holder.tagText = (TextView) convertView.findViewById(R.id.title);
		    holder.descriptionText = (TextView) convertView.findViewById(R.id.description);
		    holder.divider = convertView.findViewById(R.id.divider);
		    holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.left);
		    holder.imageContainer = (LinearLayout) convertView.findViewById(R.id.img_layout);
		    holder.imageView = (ImageView) convertView.findViewById(R.id.content_thumb);
		    convertView.setTag(holder);
		} else {
		    holder = (FeedViewHolder) convertView.getTag();
		}
		// The divider, the name and the content block are hidden on every bind, whether the row is
		// new or recycled.
		holder.divider.setVisibility(View.GONE);
		holder.nameText.setVisibility(View.GONE);
		holder.contentLayout.setVisibility(View.GONE);
		// The avatar URL width and both target dimensions are 50 dp converted to pixels by
		// DensityUtil. A null or empty code starts no load.
		if ((item.poster.code != null) && (!item.poster.code.equals(""))) {
		    this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, item.poster.code, 
			    DensityUtil.dipToPx(this.activity,(float) 50)), holder.avatar, 
			    		DensityUtil.dipToPx(this.activity,(float) 50), 
			    		DensityUtil.dipToPx(this.activity,(float) 50), null, 0);
		}
		// An empty field is cleared, so a recycled row shows nothing of the previous item.
		if ((item.poster.title != null) && (!item.poster.title.equals(""))) {
		    holder.timeText.setText(item.poster.title);
		} else {
		    holder.timeText.setText("");
		}
		if ((item.subtitle != null) && (!item.subtitle.equals(""))) {
		    holder.tagText.setText(item.subtitle);
		} else {
		    holder.tagText.setText("");
		}
		// The first image URL is sized to the container's current width. getWidth returns 0 before
		// the container has been laid out. With no images, the thumbnail drawable is cleared.
		if ((item.content.images != null) && (!item.content.images.isEmpty())) {
		    this.activity.imageLoader.loadImage(this.activity,
			    ApiClient.getImageUrl(this.activity, (String) item.content.images.get(0), holder.imageContainer.getWidth()),
			    holder.imageView, holder.imageContainer.getWidth(), holder.imageContainer.getHeight(), null, 0);
		} else {
		    holder.imageView.setImageDrawable(null);
		}
		if ((item.content.description != null) && (!item.content.description
			.equals(""))) {
		    holder.descriptionText.setText(item.content.description);
		} else {
		    holder.descriptionText.setText("");
		}
		// A new listener is set on each bind. It replaces the one left by the item this recycled
		// row showed before.
		holder.imageView.setOnClickListener(new OpenFirstLinkListener(this, item));
		break;
	    }
	    // Type 4 is a grid card with an image strip, and item.poster and item.banner must be
	    // non-null.
	    case 4: {
		ImageFeedViewHolder holder;
		if (convertView == null) {
		    holder = new ImageFeedViewHolder(this.view);
		    convertView = this.inflater.inflate(R.layout.main_tab_feed_grid_item, null);
		    holder.avatar = (RoundImageView) convertView.findViewById(R.id.avtar);
		    holder.nameText = (TextView) convertView.findViewById(R.id.name);
		    holder.timeText = (TextView) convertView.findViewById(R.id.time);
		    holder.tagText = (TextView) convertView.findViewById(R.id.title);
		    holder.descriptionText = (TextView) convertView.findViewById(R.id.description);
		    holder.divider = convertView.findViewById(R.id.divider);
		    holder.linkLayout = (LinearLayout) convertView.findViewById(R.id.jump_btn);
		    convertView.findViewById(R.id.img_layout);
		    holder.statusIcon = (ImageView) convertView.findViewById(R.id.icon_in_right_bottom);
		    holder.imageList = (LayoutImageView) convertView.findViewById(R.id.img_list);
		    convertView.setTag(holder);
		} else {
		    holder = (ImageFeedViewHolder) convertView.getTag();
		}
		holder.divider.setVisibility(View.GONE);
		holder.nameText.setVisibility(View.GONE);
		if ((item.poster.code != null) && (!item.poster.code.equals(""))) {
		    this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, 
			    item.poster.code, DensityUtil.dipToPx(this.activity,(float) 50)), holder.avatar,
			    DensityUtil.dipToPx(this.activity,(float) 50),
			    DensityUtil.dipToPx(this.activity,(float) 50), null, 0);
		}
		if ((item.poster.title != null) && (!item.poster.title.equals(""))) {
		    holder.timeText.setText(item.poster.title);
		} else {
		    holder.timeText.setText("");
		}
		if ((item.subtitle != null) && (!item.subtitle.equals(""))) {
		    holder.tagText.setText(item.subtitle);
		} else {
		    holder.tagText.setText("");
		}
		// The banner text is set as given, without the null-or-empty check used for the other text
		// fields.
		holder.descriptionText.setText(item.banner.text);
		if (item.banner.showStatus) {
		    holder.statusIcon.setVisibility(View.VISIBLE);
		} else {
		    holder.statusIcon.setVisibility(View.GONE);
		}
		holder.linkLayout.setOnClickListener(new OpenSecondLinkListener(this, item));
		// Each source string is wrapped in an ImageData as its sourceId, keeping the list order,
		// before the strip is filled. A null list hides the strip.
		if (item.banner.images != null) {
		    holder.imageList.setVisibility(View.VISIBLE);
		    List imageList = new ArrayList();
		    for (int i = 0; i < item.banner.images.size(); i++) {
			ImageData image = new ImageData();
			image.sourceId = (String) item.banner.images.get(i);
			imageList.add(image);
		    }
		    holder.imageList.setImageResource(this.activity, imageList);
		} else {
		    holder.imageList.setVisibility(View.GONE);
		}
		break;
	    }
	    }
	    // The returned row is the recycled convertView when one was given, with its tag holder
	    // rebound to this item.
	    return convertView;
	}
	return null;
    }
}
