package unnamed;

import android.view.View;

/**
 * A shop grid row's left card: opens its item.
 */
final class ShopItemLeftClickListener implements View.OnClickListener {
	private ShopItemAdapter adapter;
	private ItemInfo item;

	ShopItemLeftClickListener(ShopItemAdapter adapter, ItemInfo item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		ActionDispatcher.dispatch(this.adapter.activity, this.item.action, null);
	}
}
