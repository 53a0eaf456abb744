package unnamed;

import android.view.animation.Animation;

/**
 * Attached to the animation that hide() plays: the panel counts as hidden once it ends.
 */
final class CategoryHideAnimationListener implements Animation.AnimationListener {
	private CategoryPanel panel;

	CategoryHideAnimationListener(CategoryPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		panel.animating = true;
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		panel.shown = false;
		panel.animating = false;
	}
}
