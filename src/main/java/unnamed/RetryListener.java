package unnamed;

import android.content.DialogInterface;

/**
 * The retry button of the cart's load-failure dialog: loads the cart again.
 */
final class RetryListener implements DialogInterface.OnClickListener {
	private final CartLoadTask task;

	RetryListener(CartLoadTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new Thread(task).start();
	}
}
