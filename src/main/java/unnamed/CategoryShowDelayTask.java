package unnamed;

import android.view.View;

/**
 * Runs when the panel has slid in: shows its side bar.
 */
final class CategoryShowDelayTask implements Runnable {
	private CategoryShowAnimationListener listener;

	CategoryShowDelayTask(CategoryShowAnimationListener listener) {
		this.listener = listener;
	}

	public final void run() {
		this.listener.panel.toggleView.setVisibility(View.VISIBLE);
	}
}
