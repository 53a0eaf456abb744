package unnamed;

import android.view.View;

/**
 * A click on an order's row opens the order.
 */
public final class OrderClickListener implements View.OnClickListener {
	private final OrderItemAdapter adapter;
	private final OrderGroup order;

	public OrderClickListener(OrderItemAdapter adapter, OrderGroup order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		adapter.view.showOrder(order);
	}
}
