/*
 * Tracks a menu bar's open animation, mirroring MenuCloseAnimationListener. It marks the bar as
 * animating at the start, then as shown and no longer animating at the end.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2715364.view.BaseMenuBar;

public final class MenuOpenAnimationListener
	implements android.view.animation.Animation.AnimationListener
{
	private BaseMenuBar menuBar;

	public MenuOpenAnimationListener(BaseMenuBar menuBar)
	{
		this.menuBar = menuBar;
	}

	public final void onAnimationRepeat(Animation animation)
	{
	}

	public final void onAnimationStart(Animation animation)
	{
		BaseMenuBar.setAnimating(menuBar, true);
	}

	public final void onAnimationEnd(Animation animation)
	{
		// Shown is set only after the animation finishes, not when it starts.
		BaseMenuBar.setShown(menuBar, true);
		BaseMenuBar.setAnimating(menuBar, false);
	}
}
