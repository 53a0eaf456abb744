package unnamed;

import android.view.View;

/**
 * Runs when the panel has slid in: shows its side bar.
 */
final class CategoryShowDelayTask implements Runnable {
	private CategoryAnimationListener listener;

	CategoryShowDelayTask(CategoryAnimationListener listener) {
		this.listener = listener;
	}

	public final void run() {
		this.listener.panel.toggleView.setVisibility(View.VISIBLE);
	}
}
