package unnamed;

import android.view.View;

/**
 * A shop grid row's right card: opens its item.
 */
final class ShopItemRightClickListener implements View.OnClickListener {
	private ShopItemAdapter adapter;
	private ItemInfo item;

	ShopItemRightClickListener(ShopItemAdapter adapter, ItemInfo item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		ActionDispatcher.dispatch(this.adapter.activity, this.item.action, null);
	}
}
