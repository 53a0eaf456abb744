package unnamed;

import android.view.View;

/**
 * A click on a goods row opens its item's detail: the item's id goes as the action's source.
 */
public final class OrderItemClickListener implements View.OnClickListener {
	private final OrderDetailAdapter adapter;
	private final OrderItemDetail item;

	public OrderItemClickListener(OrderDetailAdapter adapter, OrderItemDetail item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		ActionItem open = new ActionItem();
		open.actionType = ActionDispatcher.SCREEN_ITEM;
		open.sourceId = String.valueOf(item.product);
		open.title = item.description;
		ActionDispatcher.dispatch(adapter.activity, open, null);
	}
}
