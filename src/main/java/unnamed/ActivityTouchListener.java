/*
 * Reports each touch on the view it is attached to back to the owning activity.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2715364.BaseActivity;

public final class ActivityTouchListener implements View.OnTouchListener{
	private BaseActivity activity;
	
	public ActivityTouchListener(BaseActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent event){
		activity.onPageTouched();
		// Returning false leaves the event unconsumed, so the view still handles the touch in its
		// usual way.
		return false;
	}
}
