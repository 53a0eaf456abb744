package unnamed;

import android.view.View;

/**
 * The first button of an order's row runs the order's first action.
 */
public final class FirstActionClickListener implements View.OnClickListener {
	private final OrderItemAdapter adapter;
	private final OrderGroup order;

	public FirstActionClickListener(OrderItemAdapter adapter, OrderGroup order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		ActionDispatcher.dispatch(adapter.activity, order.actions.get(0), null);
	}
}
