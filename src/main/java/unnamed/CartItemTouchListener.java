package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on a seller's remark input gives that row the focus when the list redraws.
 */
final class CartItemTouchListener implements View.OnTouchListener {
	private final OrderCartAdapter adapter;
	private final int position;

	CartItemTouchListener(OrderCartAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		adapter.focusPosition = position;
		return false;
	}
}
