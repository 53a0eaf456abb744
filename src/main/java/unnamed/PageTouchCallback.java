package unnamed;

import android.view.MotionEvent;

/**
 * A view's hook for a touch on its page.
 */
public interface PageTouchCallback {
	void onPageTouch(MotionEvent event);
}
