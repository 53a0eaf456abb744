/*
 * A click starts a new thread that sends the line's id and the new count through
 * ApiClient.editCartItem. On success it reloads the whole cart through the cart view; otherwise it
 * shows the server's message, or a generic loading error when the request throws.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopCartView;

/**
 * Sets a cart line's count on the server (0 deletes it) off the UI thread, then reloads the cart.
 */
public final class CartItemEditClickListener implements View.OnClickListener, Runnable {
	private final CartListAdapter adapter;
	private final CartRow item;
	/**
	 * Fixed when the row is built: CartListAdapter passes count-1, count+1 or 0. For example, a
	 * line with count 3 sends 2 or 4, and at count 1 the minus button sends 0.
	 */
	private final int count;

	CartItemEditClickListener(CartListAdapter adapter, CartRow item, int count) {
		this.adapter = adapter;
		this.item = item;
		this.count = count;
	}

	@Override
	public void onClick(View v) {
		new Thread(this).start();
	}

	@Override
	public void run() {
		try {
			HtmlResult result = ApiClient.editCartItem(adapter.activity, item.id, count);
			if (result.success) WeShopCartView.reloadCart(adapter.cartView);
			else ActionDispatcher.showError(adapter.activity, result.message, result);
		} catch (Exception e) {
			ActionDispatcher.showError(adapter.activity, adapter.activity.getString(R.string.Hint_LoadingFailed), null);
		}
	}
}
