/*
 * Runnable that fades the activity's icon panel from fully opaque to transparent and sets the
 * panel to GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2715364.HtmlModeActivity;

public final class FadeOutRunnable implements Runnable {
	private HtmlModeActivity activity;

	public FadeOutRunnable(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Alpha goes from 1, fully opaque, to 0 over 1000 ms.
		AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
		alphaAnimation.setDuration(1000);
		HtmlModeActivity.getIconPanel(activity).startAnimation(alphaAnimation);
		HtmlModeActivity.getIconPanel(activity).setVisibility(View.GONE);
	}
}
