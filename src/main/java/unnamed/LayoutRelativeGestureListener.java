/*
 * Gesture callbacks for a LayoutRelative that act only while both its gestureEnabled and
 * swipeEnabled flags are set. A down press marks the layout as touched down, and a scroll counts
 * as handled when it is a nearly level drag to the right.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.zhui.client2715364.component.LayoutRelative;

public final class LayoutRelativeGestureListener extends GestureDetector.SimpleOnGestureListener{
	private LayoutRelative layout;
	
	public LayoutRelativeGestureListener(LayoutRelative layout){
		this.layout=layout;
	}
	
	public final boolean onDown(MotionEvent e) {
		if ((this.layout.gestureEnabled) && (this.layout.swipeEnabled)) 
		{
			LayoutRelative.setTouchDown(this.layout, true);
		}
		return super.onDown(e);
	}

	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		boolean handled = false;
		// With either event null the scroll is reported as not handled.
		if (e1 == null || e2 == null) return handled;
		if ((this.layout.gestureEnabled) && (this.layout.swipeEnabled) )
		{ if ((!LayoutRelative.isTouchDown(this.layout)) && (LayoutRelative.getSwipeListener(this.layout) != null)) {
        LayoutRelative.getSwipeListener(this.layout);
		}
		// E.g. from (100, 50) to (160, 53): 100 - 160 = -60 < 0 and |50 - 53| = 3 < 6, so handled;
		// a vertical drift of 6 or more is not.
		if ((e1.getX() - e2.getX() < 0.0F) && (Math.abs(e1.getY() - e2.getY()) < 6.0F)) handled = true; }
		return handled;
	}
}
