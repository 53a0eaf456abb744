/*
 * Tints the row with option_pressed on ACTION_DOWN and clears the tint on any later event that is
 * not a move.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2715364.R;

/**
 * Shows an option menu row as pressed while it is touched.
 */
final class ItemTouchListener implements View.OnTouchListener {
	private OptionListAdapter adapter;
	private int position;

	ItemTouchListener(OptionListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(adapter.activity.getResources().getColor(R.color.option_pressed));
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			v.setBackgroundColor(0);
		}
		// Returning false leaves the event to the view, so its click handling still runs.
		return false;
	}
}
