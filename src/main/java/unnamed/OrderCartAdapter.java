/*
 * Backs a cart list whose rows come in two layouts. Items with a name get an input row that shows
 * name, price and an editable remark. Other items get a normal row that shows title, count,
 * subtitle, detail, optional extra entries, tip and status. getView picks the layout for each
 * item, reuses a recycled row only when its holder fits that layout, and then binds the data.
 * Remarks live in the cart view's remarks map, keyed by each item's extraKey, and focusPosition
 * marks the one row whose remark box regains focus on rebinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

public final class OrderCartAdapter extends BaseAdapter {
    final WeShopOrderCartView cartView;
	/**
	 * Replaced by the list given to the constructor, so the adapter reads that same list object
	 * rather than its own copy.
	 */
	private ArrayList items = new ArrayList();
    private BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * -1 means no row. Any other value is the position whose remark input requests focus when that
     * row is bound.
     */
    int focusPosition = -1;

	public OrderCartAdapter(WeShopOrderCartView cartview,
			ArrayList result, BaseActivity activity) {
	    this.cartView = cartview;
		this.activity = activity;
		this.items = result;
		inflater = LayoutInflater.from(this.activity);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int item) {
		return this.items.get(item);
	}

	@Override
	public final long getItemId(int id) {
		// The position itself serves as the id.
		return id;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		CartViewHolder holder;
		// A fresh row is inflated in the layout its item needs, and its holder is stored as the
		// view's tag so the row can be reused later.
		if (convertView == null) {
			if ((((CartItem) this.items.get(position)).name != null)
					&& (!(equals(((CartItem) this.items.get(position)).name)))) {
				holder = new CartViewHolder(this.cartView);
				convertView = this.inflater.inflate(
						R.layout.weshop_cart_item_input, null);
				holder.nameView = ((TextView) convertView
						.findViewById(R.id.weshop_cart_item_input_name));
				holder.priceView = ((TextView) convertView
						.findViewById(R.id.weshop_cart_item_input_price));
				holder.remarkInput = ((EditText) convertView
						.findViewById(R.id.weshop_cart_item_input_content));
			} else {
				holder = new CartViewHolder(this.cartView);
				convertView = this.inflater.inflate(
						R.layout.weshop_cart_item_normal, null);
				holder.titleView = ((TextView) convertView
						.findViewById(R.id.weshop_cart_item_normal_title));
				holder.countView = ((TextView) convertView
						.findViewById(R.id.weshop_cart_item_normal_count));
				holder.subtitleView = ((TextView) convertView
						.findViewById(R.id.weshop_cart_item_normal_subtitle));
				holder.detailView = ((TextView) convertView
						.findViewById(R.id.weshop_cart_item_normal_content));
				convertView
						.findViewById(R.id.weshop_cart_item_normal_delete);
				convertView
						.findViewById(R.id.weshop_cart_item_normal_close);
				holder.statusView = ((TextView) convertView
						.findViewById(R.id.weshop_cart_item_normal_status));
				holder.tipView = ((TextView) convertView
						.findViewById(R.id.weshop_cart_item_normal_tip));
				holder.extraLayout = ((LinearLayout) convertView
						.findViewById(R.id.weshop_cart_item_normal_extra));
			}
			convertView.setTag(holder);
		} else {
			// The tag's holder shows which layout a recycled row has: no nameView means a normal
			// row, and no titleView means an input row. Example: a normal row recycled for a named
			// item has a null nameView, so a new input row is inflated in its place.
			holder = (CartViewHolder) convertView.getTag();
			if (((CartItem) this.items.get(position)).name != null) {
				if (holder.nameView == null) {
					holder = new CartViewHolder(this.cartView);
					convertView = this.inflater.inflate(
							R.layout.weshop_cart_item_input, null);
					holder.nameView = ((TextView) convertView
							.findViewById(R.id.weshop_cart_item_input_name));
					holder.priceView = ((TextView) convertView
							.findViewById(R.id.weshop_cart_item_input_price));
					holder.remarkInput = ((EditText) convertView
							.findViewById(R.id.weshop_cart_item_input_content));
					convertView.setTag(holder);
				}
			} else {
				if (holder.titleView == null) {
					holder = new CartViewHolder(this.cartView);
					convertView = this.inflater.inflate(
							R.layout.weshop_cart_item_normal, null);
					holder.titleView = ((TextView) convertView
							.findViewById(R.id.weshop_cart_item_normal_title));
					holder.countView = ((TextView) convertView
							.findViewById(R.id.weshop_cart_item_normal_count));
					holder.subtitleView = ((TextView) convertView
							.findViewById(R.id.weshop_cart_item_normal_subtitle));
					holder.detailView = ((TextView) convertView
							.findViewById(R.id.weshop_cart_item_normal_content));
					convertView
							.findViewById(R.id.weshop_cart_item_normal_delete);
					convertView
							.findViewById(R.id.weshop_cart_item_normal_close);
					holder.statusView = ((TextView) convertView
							.findViewById(R.id.weshop_cart_item_normal_status));
					holder.tipView = ((TextView) convertView
									.findViewById(R.id.weshop_cart_item_normal_tip));
					holder.extraLayout = ((LinearLayout) convertView
							.findViewById(R.id.weshop_cart_item_normal_extra));
					convertView.setTag(holder);
				}
			}
		}
		// Binding uses the same name test as the layout choice, so the holder fields used below
		// were filled for this row's layout.
		CartItem item = (CartItem) this.items.get(position);
		if ((((CartItem) this.items.get(position)).name != null)
				&& (!(equals(((CartItem) this.items.get(position)).name)))) {
			holder.nameView.setText(item.name);
			// The price is the cart view's prefix followed by two decimals. For example, 12.5
			// becomes the prefix followed by "12.50".
			holder.priceView.setText(WeShopOrderCartView.getPricePrefix(this.cartView)
					+ String.format("%.2f", new Object[] { Double
							.valueOf(item.price) }));
			holder.remarkInput.setOnTouchListener(new CartItemTouchListener(this, position));
			// A recycled input drops the watcher of the item it showed before, and shows this
			// item's remark, so that typing writes only into this item's remark.
			holder.remarkInput.removeTextChangedListener(holder.remarkWatcher);
			holder.remarkInput.setText(((OrderCartRemark) this.cartView.remarks.get(item.extraKey)).remark);
			holder.remarkWatcher = new CartItemTextWatcher(this, item);
			holder.remarkInput.addTextChangedListener(holder.remarkWatcher);
			// Focus is cleared first and requested again only at focusPosition, so a recycled
			// input does not keep the focus of the row it showed before.
			holder.remarkInput.clearFocus();
			if ((this.focusPosition != -1)
					&& (this.focusPosition == position))
				holder.remarkInput.requestFocus();
		} else {
			holder.titleView.setText(item.title);
			// Example: a count of 3 gives "3", then the quantity unit string, then two spaces.
			holder.countView.setText(new StringBuilder().append(item.count)
					.append(this.activity.getResources().getString(
							R.string.weshop_quantity_unit))
					.append("  ").toString());
			holder.subtitleView.setText(item.subtitle);
			holder.detailView.setText(item.detail.format());
			// Rows without extras hide the extra layout (8 is GONE), so a recycled row shows none
			// of its previous item's entries; 0 is VISIBLE.
			if (item.hasExtra) {
				holder.extraLayout.setVisibility(0);
				this.cartView.fillExtraLayout((List) this.cartView.extraItems
						.get(Integer.valueOf(item.extraKey)), holder.extraLayout);
			} else {
				holder.extraLayout.setVisibility(8);
			}
			// A tipType or statusType of 0 hides that view; any other value shows it with the
			// item's text.
			if (item.tipType == 0) {
				holder.tipView.setVisibility(8);
			} else {
				holder.tipView.setVisibility(0);
				holder.tipView.setText(item.tip);
			}
			if (item.statusType == 0) {
				holder.statusView.setVisibility(8);
			} else {
				holder.statusView.setVisibility(0);
				holder.statusView.setText(item.status);
			}
		}
		return convertView;
	}
}
