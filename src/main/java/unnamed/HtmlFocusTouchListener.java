/*
 * Touch listener for the page view that re-expands a collapsed toolbar when autoShowToolbar is
 * set, and makes the view take focus on press and release.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2715364.HtmlModeActivity;

final class HtmlFocusTouchListener implements View.OnTouchListener {
	private HtmlModeHost owner;

	HtmlFocusTouchListener(HtmlModeHost owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (this.owner.parent.activity.pageSettings.autoShowToolbar) {
			// The toolbar is restored only while the toggle is showing, which is when the toolbar
			// is collapsed.
			if (HtmlModeActivity.getToolbarToggle(this.owner.parent.activity).getVisibility() == View.VISIBLE) {
				HtmlModeActivity.getToolbarToggle(this.owner.parent.activity).setVisibility(View.GONE);
				HtmlModeActivity.getToolbar(this.owner.parent.activity).setVisibility(View.VISIBLE);
				HtmlModeActivity.getToolbarBackground(this.owner.parent.activity).setVisibility(View.VISIBLE);
			}
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			// Focus is requested only when missing, so repeated touches do not re-request it.
			if (v.hasFocus() == false)
				v.requestFocus();
			break;
		}
		// Returning false lets the view still handle the touch itself.
		return false;
	}
}
