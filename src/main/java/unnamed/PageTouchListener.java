/*
 * Adapts the page touch callback to the activity, forwarding each touch to its page-touched hook
 * and ignoring the event details.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client2715364.BaseActivity;

public final class PageTouchListener implements PageTouchCallback{
	private BaseActivity activity;
	
	public PageTouchListener(BaseActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onPageTouch(MotionEvent event){
		activity.onPageTouched();
	}
}
