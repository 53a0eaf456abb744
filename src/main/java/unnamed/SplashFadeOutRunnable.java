/*
 * Fades the main activity's loading view from opaque to transparent over 1000 ms. The view is set
 * GONE right after the animation starts, not when it ends.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2715364.main;

public final class SplashFadeOutRunnable implements Runnable
{
	private main activity;

	public SplashFadeOutRunnable(main activity) 
	{
		this.activity=activity;
	}

	public final void run() 
	{
		AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
		animation.setDuration(1000);
		main.getLoadingView(this.activity).startAnimation(animation);
		main.getLoadingView(this.activity).setVisibility(View.GONE);
	}
}
