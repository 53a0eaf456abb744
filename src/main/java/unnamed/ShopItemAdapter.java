/*
 * Shows shop goods two to a row. Each list entry is a ShopItemPair: its first item fills the left
 * card and its optional second item fills the right card. getView inflates a row once, caches its
 * child views in a ShopItemViewHolder kept in the tag, and sizes both image areas from the screen
 * width. It then starts each image load and binds titles, prices and click listeners. setItems
 * swaps the backing list, and a row's position is its ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.view.WeShopShopHomeView;

import java.util.ArrayList;

/**
 * 商品列表adapter
 */
public final class ShopItemAdapter extends BaseAdapter { 
    /** 列表项 */
    private ArrayList items = new ArrayList();

    /** Activity */
    BaseActivity activity;

    /** 商店主界面 */
    private WeShopShopHomeView view;

    /** Inflater */
    private LayoutInflater inflater;

    /**
     * Change container.
     * @param itemPairs Change list
     */
    public void setItems(ArrayList itemPairs) {
        // Replaces the list reference only. This method does not notify the adapter's observers
        // itself.
        this.items = itemPairs;
    }

    /**
     * The list is kept by reference. Every element must be a ShopItemPair, because getView casts
     * it.
     */
    public ShopItemAdapter(WeShopShopHomeView shopHomeView, BaseActivity activity, ArrayList items) {
        this.view = shopHomeView;
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(this.activity);
    }

    @Override
    public int getCount() {
        // Counts rows, one per pair, so the result is the number of pairs rather than the number
        // of goods.
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View result = null;
        ShopItemViewHolder holder = null;
        // Both sides are read before the holder is set up. Right may be null and is handled
        // further down.
        ItemInfo left = ((ShopItemPair) this.items.get(position)).first;
        ItemInfo right = ((ShopItemPair) this.items.get(position)).second;

        // The holder caches all ten child views so recycled rows skip findViewById. Every id
        // looked up here must exist in the inflated layout.
        if (convertView == null) {
            holder = new ShopItemViewHolder(this.view);
            convertView = this.inflater.inflate(2130903176, null);
            holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.content);
            holder.leftImage = (ImageView) convertView.findViewById(R.id.left_card_image);
            holder.leftTitle = (TextView) convertView.findViewById(R.id.left_card_title);
            holder.leftPrice = (TextView) convertView.findViewById(R.id.left_card_price);
            holder.leftContainer = (RelativeLayout) convertView.findViewById(R.id.left_container);
            holder.rightContainer = (RelativeLayout) convertView.findViewById(R.id.right_container);
            holder.extraLayout = (LinearLayout) convertView.findViewById(R.id.extra);
            holder.rightImage = (ImageView) convertView.findViewById(R.id.right_card_image);
            holder.rightTitle = (TextView) convertView.findViewById(R.id.right_card_title);
            holder.rightPrice = (TextView) convertView.findViewById(R.id.right_card_price);

            convertView.setTag(holder);
        } else {
            holder = (ShopItemViewHolder) convertView.getTag();
        }

        if (left == null) {
            return result;
        }

        LinearLayout.LayoutParams layoutParamsContainer;
        // The existing LayoutParams objects are edited, then set back, because setLayoutParams is
        // what applies the new height. If the screen width is 1080 px and dipToPx(30) returns 90,
        // then the image and its container both get a height of (1080 - 90) / 2 = 495 px.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.leftImage.getLayoutParams();
        layoutParamsContainer = (LinearLayout.LayoutParams) holder.leftContainer.getLayoutParams();
        layoutParams.height = (WeShopShopHomeView.getScreenWidth(this.view) -
                DensityUtil.dipToPx(this.activity, 30.0f)) / 2;
        layoutParamsContainer.height = (WeShopShopHomeView.getScreenWidth(this.view) -
                DensityUtil.dipToPx(this.activity, 30.0f)) / 2;
        holder.leftContainer.setLayoutParams(layoutParamsContainer);
        holder.leftImage.setLayoutParams(layoutParams);

        // The URL size and both load dimensions use 15 dp instead of 30 dp. If dipToPx(15) returns
        // 45, the requested size is (1080 - 45) / 2 = 517 px, slightly larger than the 495 px box.
        // Only the item's first image is used, so images must not be empty.
        this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(
                this.activity, (String) left.images.get(0),
                (WeShopShopHomeView.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity, 15.0f)) / 2),
                holder.leftImage,
                (WeShopShopHomeView.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity, 15.0f)) / 2,
                (WeShopShopHomeView.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity, 15.0f)) / 2,
                null, 0);

        // Each item's price must be non-null, because getText is called on it directly.
        holder.leftTitle.setText(left.title);
        holder.leftPrice.setText(left.price.getText());

        // Set up the OnClickListener
        holder.contentLayout.setOnClickListener(new ShopItemLeftClickListener(this, left));

        // With no right item, the right card is made INVISIBLE, which keeps its space in the
        // layout. The else branch sets it VISIBLE again, because a recycled row may have hidden
        // it.
        if (right == null) {
            holder.extraLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.extraLayout.setVisibility(View.VISIBLE);

            // The right card is sized exactly like the left one, so both halves of a row have the
            // same height.
            layoutParams = (RelativeLayout.LayoutParams) holder.rightImage.getLayoutParams();
            layoutParamsContainer = (LinearLayout.LayoutParams) holder.rightContainer.getLayoutParams();
            layoutParams.height = (WeShopShopHomeView.getScreenWidth(this.view) -
                    DensityUtil.dipToPx(this.activity, 30.0f)) / 2;
            layoutParamsContainer.height = (WeShopShopHomeView.getScreenWidth(this.view) -
                    DensityUtil.dipToPx(this.activity, 30.0f)) / 2;
            holder.rightContainer.setLayoutParams(layoutParamsContainer);
            holder.rightImage.setLayoutParams(layoutParams);

            this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(
                    this.activity, (String) right.images.get(0),
                    (WeShopShopHomeView.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity, 15.0f)) / 2),
                    holder.rightImage,
                    (WeShopShopHomeView.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity, 15.0f)) / 2,
                    (WeShopShopHomeView.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity, 15.0f)) / 2,
                    null, 0);

            holder.rightTitle.setText(right.title);
            holder.rightPrice.setText(right.price.getText());

            // Set up the OnClickListener
            holder.extraLayout.setOnClickListener(new ShopItemRightClickListener(this, right));
        }

        return convertView;
    }
}
