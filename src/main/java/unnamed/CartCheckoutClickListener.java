/*
 * A click starts a new thread that runs run(). run() joins the ids of the cart's line rows, loads
 * their checkout through ApiClient.loadOrderCart and starts BaseActivity with the checkout action
 * and the loaded data as extras. A failed status shows the server's message, and an exception
 * shows a generic loading error; in both cases no screen opens.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.view.WeShopCartView;

/**
 * The cart's checkout button: loads the checkout of the cart's lines off the UI thread and opens
 * it for request 60123 (whose result 10009, an order made, reloads the cart).
 */
public final class CartCheckoutClickListener implements View.OnClickListener, Runnable {
	private final WeShopCartView cartView;

	public CartCheckoutClickListener(WeShopCartView cartView) {
		this.cartView = cartView;
	}

	@Override
	public void onClick(View v) {
		new Thread(this).start();
	}

	@Override
	public void run() {
		BaseActivity activity = WeShopCartView.getActivity(cartView);
		StringBuilder cartId = new StringBuilder();
		for (Object each : WeShopCartView.getCartItems(cartView)) {
			CartRow item = (CartRow) each;
			if (item.name == null) cartId.append(cartId.length() == 0 ? "" : ",").append(item.id);
		}
		try {
			OrderCartData data = ApiClient.loadOrderCart(activity, cartId.toString());
			if (!data.status.success) {
				ActionDispatcher.showError(activity, data.status.message, data.status);
				return;
			}
			Intent intent = new Intent(activity, BaseActivity.class);
			ActionItem item = new ActionItem();
			item.actionType = ActionDispatcher.SCREEN_CHECKOUT;
			intent.putExtra("ActionItem", item);
			intent.putExtra("OrderCartInfo", data);
			activity.startActivityForResult(intent, 60123);
		} catch (Exception e) {
			// Any failure, including a failed cast or request, shows the generic message with no
			// status.
			ActionDispatcher.showError(activity, activity.getString(R.string.Hint_LoadingFailed), null);
		}
	}
}
