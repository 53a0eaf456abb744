/*
 * Tracks a menu bar's close animation. It marks the bar as animating when the animation starts,
 * then as not shown and no longer animating when it ends.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2715364.view.BaseMenuBar;

public final class MenuCloseAnimationListener
	implements android.view.animation.Animation.AnimationListener
{
	private BaseMenuBar menuBar;

	public MenuCloseAnimationListener(BaseMenuBar menuBar)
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
		// Shown is cleared only at the end, so the bar counts as shown for the whole animation.
		BaseMenuBar.setShown(menuBar, false);
		BaseMenuBar.setAnimating(menuBar, false);
	}
}
