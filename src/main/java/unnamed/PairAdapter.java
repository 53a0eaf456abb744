/*
 * Feeds a list view in which each row shows two products side by side, taken from a PairItem's
 * first and second ItemInfo. The shop_item_pair views are found once into a PairViewHolder stored
 * as the row's tag. Each image is made square, with a side of half the screen width less 15 dp,
 * and loaded through the activity's imageLoader. Taps on either half go to PairLeftClickListener
 * or PairRightClickListener, which use this adapter's activity and view.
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
import cn.zhui.client2715364.view.WeShopPersonalCenterView;

import java.util.ArrayList;

public final class PairAdapter extends BaseAdapter {
    /**
     * Supplies the screen width used for the image size, and is handed to the click listeners for
     * the pending-login flag.
     */
    final WeShopPersonalCenterView view;
    /**
     * Replaced by the constructor's list, and every element is cast to PairItem.
     */
    ArrayList items = new ArrayList();
    BaseActivity activity;
    private LayoutInflater inflater;

    public PairAdapter(final WeShopPersonalCenterView view, BaseActivity activity, ArrayList items) {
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

    public final long getItemId(int position) {
	return (long) position;
    }

    /**
     * A null first item returns null for the row, even after a view was inflated or taken from
     * convertView.
     */
    public final View getView(int position, View convertView, ViewGroup parent) {
	final ItemInfo leftItem = ((PairItem) this.items.get(position)).first;
	final ItemInfo rightItem = ((PairItem) this.items.get(position)).second;
	PairViewHolder holder;
	if (convertView == null) {
	    holder = new PairViewHolder(this.view);
	    convertView = this.inflater.inflate(R.layout.shop_item_pair, null);
	    holder.leftLayout = (LinearLayout) convertView.findViewById(R.id.left_img_thumb_layout);
	    holder.leftImage = (ImageView) convertView.findViewById(R.id.left_img_thumb);
	    holder.leftTitle = (TextView) convertView.findViewById(R.id.left_title);
	    holder.leftPrice = (TextView) convertView.findViewById(R.id.left_price);
	    holder.rightLayout = (LinearLayout) convertView.findViewById(R.id.right_img_thumb_layout);
	    holder.rightImage = (ImageView) convertView.findViewById(R.id.right_img_thumb);
	    holder.rightTitle = (TextView) convertView.findViewById(R.id.right_title);
	    holder.rightPrice = (TextView) convertView.findViewById(R.id.right_price);
	    convertView.setTag(holder);
	} else {
	    holder = (PairViewHolder) convertView.getTag();
	}
	if (leftItem == null) {
	    convertView = null;
	} else {
	    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.leftImage.getLayoutParams();
	    // Example: if the screen is 1080 px wide and 15 dp comes to 45 px, the side is (1080 - 45)
	    // / 2 = 517 px, with integer division dropping the half pixel.
	    params.height = (this.view.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity,(float) 15)) / 2;
	    holder.leftImage.setLayoutParams(params);
	    // Only the first image is used, so images must hold at least one entry. The same side
	    // length serves as the URL width and as both target dimensions.
	    this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, 
		    (String) leftItem.images.get(0), (this.view.getScreenWidth(this.view) 
			    - DensityUtil.dipToPx(this.activity,(float) 15)) / 2), holder.leftImage, 
			    		(this.view.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity,(float) 15)) / 2,
			    		(this.view.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity,(float) 15)) / 2, null, 0);
	    holder.leftTitle.setText(leftItem.title);
	    holder.leftPrice.setText(leftItem.price.getText());
	    holder.leftLayout.setOnClickListener(new PairLeftClickListener(this, leftItem));
	    if (rightItem == null) {
		// INVISIBLE rather than GONE keeps the right half's space, so a lone left item stays at
		// half width.
		holder.rightLayout.setVisibility(View.INVISIBLE);
	    } else {
		// Shown again because a recycled row may have hidden it for an earlier pair that had no
		// second item.
		holder.rightLayout.setVisibility(View.VISIBLE);
		params = (LinearLayout.LayoutParams) holder.rightImage.getLayoutParams();
		params.height = (this.view.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity,(float) 15)) / 2;
		holder.rightImage.setLayoutParams(params);
		this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, 
			(String) rightItem.images.get(0), (this.view
			.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity,(float) 15)) / 2), holder.rightImage, 
				(this.view.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity,(float) 15)) / 2, 
				(this.view.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity,(float) 15)) / 2, null, 0);
		holder.rightTitle.setText(rightItem.title);
		holder.rightPrice.setText(rightItem.price.getText());
		holder.rightLayout.setOnClickListener(new PairRightClickListener(this, rightItem));
	    }
	}
	return convertView;
    }
}
