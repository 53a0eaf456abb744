/*
 * Lets the user drag a handle view up and down, moving the toolbar with it, and treats a press
 * with no drag as a tap that collapses the toolbar into its toggle. The DOWN, MOVE and UP cases
 * share three values kept on the activity: the last touch Y, a moved flag and a dragging flag.
 * DOWN must come first so that MOVE measures from the right point.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2715364.HtmlModeActivity;

final class HideButtonTouchListener implements View.OnTouchListener {
	private HtmlModeHost owner;

	HideButtonTouchListener(HtmlModeHost owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			HtmlModeActivity.setLastTouchY(owner.parent.activity, (int) event.getRawY());
			HtmlModeActivity.setMoved(owner.parent.activity, false);
			HtmlModeActivity.setDragging(owner.parent.activity, true);
			break;

		case MotionEvent.ACTION_MOVE:
			// dy is measured from the last recorded raw Y, which is reset only after an accepted
			// move.
			int dy = (int) event.getRawY() - HtmlModeActivity.getLastTouchY(owner.parent.activity);
			int tvl = HtmlModeActivity.getToolbar(owner.parent.activity).getLeft();
			int lv = v.getLeft();
			int top = v.getTop() + dy;
			int tvr = HtmlModeActivity.getToolbar(owner.parent.activity).getRight();
			int rv = v.getRight();
			int bottom = v.getBottom() + dy;

			// Moves of 5 pixels or less are ignored and leave the last Y unchanged, so small
			// jitters add up until they pass the threshold; for example, three 2-pixel moves give
			// dy 6, and only then does the view move.
			if (HtmlModeActivity.isDragging(owner.parent.activity) && (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5)) {
				// keep the dragged view inside the vertical bounds
				if (top < 0) {
					top = 0;
					bottom = 0 + v.getHeight();
				}
				// Clamping keeps the view's height, so a view 80 high with a max bottom of 1000,
				// dragged too low, is pinned to top 920 and bottom 1000.
				if (bottom > HtmlModeActivity.getMaxBottom(owner.parent.activity)) {
					bottom = HtmlModeActivity.getMaxBottom(owner.parent.activity);
					top = bottom - v.getHeight();
				}
				v.layout(lv, top, rv, bottom);
				// The toolbar takes the same top and bottom as the handle but keeps its own left
				// and right edges.
				HtmlModeActivity.getToolbar(owner.parent.activity).layout(tvl, top, tvr, bottom);
				HtmlModeActivity.setLastTouchY(owner.parent.activity, (int) event.getRawY());
				HtmlModeActivity.setMoved(owner.parent.activity, true);
			}
			break;

		case MotionEvent.ACTION_UP:
			// A release that never moved, while the toggle is hidden, counts as a tap: the toggle
			// is shown and the toolbar and its background are hidden.
			if (!HtmlModeActivity.isMoved(owner.parent.activity) && HtmlModeActivity.getToolbarToggle(owner.parent.activity).getVisibility() != View.VISIBLE) {
				HtmlModeActivity.getToolbarToggle(owner.parent.activity).setVisibility(View.VISIBLE);
				HtmlModeActivity.getToolbar(owner.parent.activity).setVisibility(View.GONE);
				HtmlModeActivity.getToolbarBackground(owner.parent.activity).setVisibility(View.GONE);
			}
			HtmlModeActivity.setDragging(owner.parent.activity, false);
			break;
		}

		// Returning false leaves the event to the view's own handling as well.
		return false;
	}
}
