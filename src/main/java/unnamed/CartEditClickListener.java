/*
 * Switches the cart view's editing flag, updates the button's icon, and redraws the list so each
 * line shows or hides its edit controls.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopCartView;

/**
 * The cart's edit button: switches edit mode on or off.
 */
public final class CartEditClickListener implements View.OnClickListener {
	private final WeShopCartView cartView;

	public CartEditClickListener(WeShopCartView cartView) {
		this.cartView = cartView;
	}

	@Override
	public void onClick(View v) {
		WeShopCartView.setEditing(cartView, !WeShopCartView.isEditing(cartView));
		// The icon is chosen after the flag has been switched, so it matches the new mode.
		WeShopCartView.getEditButton(cartView).setImageResource(WeShopCartView.isEditing(cartView) ? R.drawable.cart_edit_done : 2130837728);
		// The redraw is skipped while no cart adapter is set.
		if (WeShopCartView.getCartAdapter() != null) WeShopCartView.getCartAdapter().notifyDataSetChanged();
	}
}
