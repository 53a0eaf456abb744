/*
 * Copies a seller's remark input into the cart view's remarks list on each edit; only
 * afterTextChanged does any work.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps what is typed in a seller's remark input as that seller's remark.
 */
final class CartItemTextWatcher implements TextWatcher {
	private final OrderCartAdapter adapter;
	private final CartItem item;

	CartItemTextWatcher(OrderCartAdapter adapter, CartItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	/**
	 * The whole text replaces the remark each time, so it always matches the input. extraKey must
	 * be a valid index into remarks.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		((OrderCartRemark) adapter.cartView.remarks.get(item.extraKey)).remark = s.toString();
	}
}
