/*
 * Hides the activity's overlay view when run; it must run on the UI thread, because it changes a
 * view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.BaseActivity;

public final class HideViewRunnable implements Runnable{
	private BaseActivity activity;
	
	public HideViewRunnable(BaseActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void run(){
		activity.overlayView.setVisibility(View.GONE);
	}
}
