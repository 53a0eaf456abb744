/*
 * On each page touch, tells the activity, then makes the activity's content layout touchable only
 * while the module page is not touch-locked.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.component.ModulePageLayout;

public final class ModulePageTouchListener implements PageTouchCallback {
	private ModulePageLayout pageLayout;
	private BaseActivity activity;
	
	public ModulePageTouchListener(ModulePageLayout p, BaseActivity a){
		pageLayout=p;
		activity=a;
	}
	
	@Override
    public final void onPageTouch(MotionEvent event) {
		activity.onPageTouched();
        // The flag is reset on every touch, so it follows the lock as it stood at the latest
        // touch.
        if (ModulePageLayout.isTouchLocked(pageLayout)){
        	activity.contentLayout.setTouchable(false);
        } else {
        	activity.contentLayout.setTouchable(true);
        }
	}
}
