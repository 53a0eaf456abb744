/*
 * Touch listener that hides the popup menu on any touch and makes the touched view take focus on
 * press and release. It returns false so the view still handles the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2715364.ImageViewerActivity;

public final class ImageViewerTouchFocusListener implements View.OnTouchListener {
	private ImageViewerActivity activity;

	public ImageViewerTouchFocusListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		this.activity.menuPopup.hide();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (v.hasFocus() == false)
				v.requestFocus();
			break;
		}
		return false;
	}
}
