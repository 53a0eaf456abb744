/*
 * Hides the loading view at once on any touch. It first removes the pending hide runnable from the
 * main handler so that it does not run later, and returning true consumes the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2715364.main;

public final class HideOnTouchListener implements View.OnTouchListener
{
	private main activity;

	public HideOnTouchListener(main activity) 
	{
		this.activity=activity;
	}

	public final boolean onTouch(final View view, final MotionEvent event)
    {
    	main.getHandler().removeCallbacks( main.getHideRunnable(activity));
    	main.getLoadingView(activity).setVisibility(View.GONE);
        return true;
    }
}
