/*
 * Shows the cart as one flat list of CartRow entries. A row with a name is a seller header; a row
 * without one is a line. The constructor sums price times count over the lines and writes the
 * total with two decimals. getView builds a header or line row, shows the edit controls only in
 * edit mode, and wires the minus, plus and delete buttons to CartItemEditClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.view.WeShopCartView;

import java.util.ArrayList;

/**
 * The cart's rows: a header per seller, then its lines with their price and count; in edit mode
 * each line can be made one less or one more, or deleted. Shows the cart's total.
 */
public final class CartListAdapter extends BaseAdapter {
	/**
	 * Package-visible so CartItemEditClickListener can reload the cart and show errors through
	 * them.
	 */
	final WeShopCartView cartView;
	final BaseActivity activity;
	private final ArrayList items;
	private final LayoutInflater inflater;

	public CartListAdapter(WeShopCartView cartView, BaseActivity activity, ArrayList items) {
		this.cartView = cartView;
		this.activity = activity;
		this.items = items;
		inflater = LayoutInflater.from(activity);
		// Worked once per adapter: lines priced "2.50" x 2 and "10" x 1 give 15.00. A price that
		// isn't a number throws NumberFormatException.
		double total = 0;
		for (Object each : items) {
			CartRow item = (CartRow) each;
			if (item.name == null) total += Double.parseDouble(item.price) * item.count;
		}
		WeShopCartView.getTotalText(cartView).setText(String.format("%.2f", total));
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CartRow item = (CartRow) items.get(position);
		View row;
		// A non-null name marks a seller header, which has no price or buttons.
		if (item.name != null) {
			// convertView is not reused; each call inflates a new row.
			row = inflater.inflate(R.layout.weshop_cart_group, null);
			((TextView) row.findViewById(R.id.cart_group_name)).setText(item.name);
			((TextView) row.findViewById(R.id.cart_group_info)).setText(item.groupInfo);
			return row;
		}
		row = inflater.inflate(R.layout.weshop_cart_line, null);
		((TextView) row.findViewById(R.id.cart_line_title)).setText(item.title);
		((TextView) row.findViewById(R.id.cart_line_price)).setText(item.price + " x " + item.count);
		// Read on every getView call, so notifyDataSetChanged after an edit-mode switch shows or
		// hides the controls.
		row.findViewById(R.id.cart_line_edit).setVisibility(WeShopCartView.isEditing(cartView) ? View.VISIBLE : View.GONE);
		// Each listener keeps the count as it was when the row was built, so the new count is
		// based on that value.
		row.findViewById(R.id.cart_line_less).setOnClickListener(new CartItemEditClickListener(this, item, item.count - 1));
		row.findViewById(R.id.cart_line_more).setOnClickListener(new CartItemEditClickListener(this, item, item.count + 1));
		row.findViewById(R.id.cart_line_delete).setOnClickListener(new CartItemEditClickListener(this, item, 0));
		return row;
	}
}
