/*
 * Backs the order detail list. Each entry with a product becomes an item row, and each entry
 * without one becomes a summary row with order id, creation time, amount and delivery. Item rows
 * load the product image, show tag, description, specs, price and count, and turn the first two
 * actions into buttons styled by action type. Clicks on a row and on its buttons go to listeners
 * built with this adapter and the entry.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.view.WeShopOrderDetailPage;

public final class OrderDetailAdapter extends BaseAdapter {
	private OrderInfo orderInfo;
	private LayoutInflater inflater;
	/**
	 * Supplies the image loader, strings, colors and resources used while binding rows.
	 */
	BaseActivity activity;

	public OrderDetailAdapter(WeShopOrderDetailPage orderDetailPage,
			BaseActivity activity, OrderInfo orderInfo) {
		this.activity = activity;
		// "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE, so this returns the
		// system LayoutInflater.
		this.inflater = ((LayoutInflater) activity
				.getSystemService("layout_inflater"));
		this.orderInfo = orderInfo;
	}

	@Override
	public int getCount() {
		return this.orderInfo.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.orderInfo.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position itself serves as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderItemDetail itemDetail = (OrderItemDetail) this.orderInfo.items.get(position);
		// For a null entry nothing is bound, and convertView is returned as it came in.
		if (itemDetail != null) {
			if (itemDetail.product != null) {
				OrderItemViewHolder holder;
				// A recycled view that has a tag reuses that holder. Otherwise a new item layout
				// is inflated and its views are looked up.
				if ((convertView != null) && (convertView.getTag() != null)) {
					holder = (OrderItemViewHolder) convertView.getTag();
				} else {
					holder = new OrderItemViewHolder(this);
					convertView = this.inflater.inflate( R.layout.weshop_order_detail_item, null);
					holder.imageView = ((ImageView) convertView
							.findViewById(R.id.weshop_order_item_image));
					holder.tagView = ((TextView) convertView
							.findViewById(R.id.weshop_order_item_tag));
					holder.descView = ((TextView) convertView
							.findViewById(R.id.weshop_order_item_desc));
					holder.specsView = ((TextView) convertView
							.findViewById(R.id.weshop_order_item_specs));
					holder.priceView = ((TextView) convertView
							.findViewById(R.id.weshop_order_item_price));
					holder.countView = ((TextView) convertView
							.findViewById(R.id.weshop_order_item_count));
					holder.firstActionView = ((TextView) convertView
							.findViewById(R.id.weshop_order_item_tag1));
					holder.secondActionView = ((TextView) convertView
							.findViewById(R.id.weshop_order_item_tag2));
				}
				this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity,
										        itemDetail.imagePath, 0), holder.imageView, null, 0, 0, null, 0);
				// A null or empty tag hides the tag view (8 is GONE); otherwise the view is made
				// visible (0) and filled.
				if ((itemDetail.tag == null) || (itemDetail.tag.equals(""))) {
					holder.tagView.setVisibility(8);
				} else {
					holder.tagView.setVisibility(0);
					holder.tagView.setText(itemDetail.tag);
				}
				holder.descView.setText(itemDetail.description);
				holder.specsView.setText(itemDetail.specs);
				holder.priceView.setText(itemDetail.price.format());
				// Example: a count of 2 shows the quantity label followed directly by "2".
				holder.countView.setText(this.activity.getString(R.string.weshop_quantity) + itemDetail.count);
				// Only the first two actions get buttons. A null list hides both, and a missing or
				// null entry hides its own button.
				if (itemDetail.actions != null) {
					if ((itemDetail.actions.size() > 0)
							&& (itemDetail.actions.get(0) != null)) {
						holder.firstActionView.setVisibility(0);
						holder.firstActionView.setText(((ActionItem) itemDetail.actions
								.get(0)).title);
						// Types 244 and 245 get the blank style with blue text. Every other type
						// gets the blue style with text color -1, which is opaque white.
						if ((((ActionItem) itemDetail.actions.get(0)).actionType == 244)
								|| (((ActionItem) itemDetail.actions.get(0)).actionType == 245)) {
							holder.firstActionView
									.setBackgroundResource(R.drawable.ui_style_check_button_blank);
							holder.firstActionView.setTextColor(this.activity
									.getResources().getColor(
											R.color.weshop_blue));
						} else {
							holder.firstActionView
									.setBackgroundResource(R.drawable.ui_style_check_button_blue);
							holder.firstActionView.setTextColor(-1);
						}
						holder.firstActionView
								.setOnClickListener(new ItemFirstActionClickListener(this, itemDetail));
					} else {
						holder.firstActionView.setVisibility(8);
					}
					if ((itemDetail.actions.size() > 1)
							&& (itemDetail.actions.get(1) != null)) {
						holder.secondActionView.setVisibility(0);
						holder.secondActionView.setText(((ActionItem) itemDetail.actions
								.get(1)).title);
						if ((((ActionItem) itemDetail.actions.get(1)).actionType == 244)
								|| (((ActionItem) itemDetail.actions.get(1)).actionType == 245)) {
							holder.secondActionView
									.setBackgroundResource(R.drawable.ui_style_check_button_blank);
							holder.secondActionView.setTextColor(this.activity
									.getResources().getColor(
											R.color.weshop_blue));
						} else {
							holder.secondActionView
									.setBackgroundResource(R.drawable.ui_style_check_button_blue);
							holder.secondActionView.setTextColor(-1);
						}
						holder.secondActionView
								.setOnClickListener(new ItemSecondActionClickListener(this, itemDetail));
					} else {
						holder.secondActionView.setVisibility(8);
					}
				} else {
					holder.firstActionView.setVisibility(8);
					holder.secondActionView.setVisibility(8);
				}
				// The whole row is clickable too, separately from its two buttons.
				convertView.setOnClickListener(new OrderItemClickListener(this, itemDetail));
			} else {
				OrderSummaryViewHolder summaryholder;
				if ((convertView != null)
						&& (convertView.getTag() != null)) {
					summaryholder = (OrderSummaryViewHolder) convertView
							.getTag();
				} else {
					summaryholder = new OrderSummaryViewHolder(this);
					convertView = this.inflater.inflate( R.layout.weshop_order_detail_amount, null);
					summaryholder.orderIdView = ((TextView) convertView.findViewById(R.id.weshop_order_id));
					summaryholder.createDateView = ((TextView) convertView.findViewById(R.id.weshop_order_create_date));
					summaryholder.amountView = ((TextView) convertView.findViewById(R.id.weshop_order_amount));
					summaryholder.deliveryLabelView = ((TextView) convertView.findViewById(R.id.weshop_order_delivery_label));
					summaryholder.deliveryAmountView = ((TextView) convertView.findViewById(R.id.weshop_order_delivery_amount));
				}
				// Summary text comes from orderInfo's summary and delivery parts, not from the
				// entry at this position.
				summaryholder.orderIdView.setText(this.orderInfo.summary.orderId);
				summaryholder.createDateView.setText(this.orderInfo.summary.createTime);
				summaryholder.amountView.setText(this.orderInfo.summary.totalAmount);
				summaryholder.deliveryLabelView.setText(this.orderInfo.delivery.label);
				summaryholder.deliveryAmountView.setText(this.orderInfo.delivery.fee);
			}
		}
		return convertView;
	}
}
