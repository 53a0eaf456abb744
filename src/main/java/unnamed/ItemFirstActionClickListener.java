/*
 * Keeps one goods row's item and its adapter, so a click can dispatch the item's action at index 0
 * with the adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * A goods row's first action label runs that action.
 */
public final class ItemFirstActionClickListener implements View.OnClickListener {
	private final OrderDetailAdapter adapter;
	private final OrderItemDetail item;

	public ItemFirstActionClickListener(OrderDetailAdapter adapter, OrderItemDetail item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// The item needs at least one action, or get(0) throws.
		ActionDispatcher.dispatch(adapter.activity, item.actions.get(0), null);
	}
}
