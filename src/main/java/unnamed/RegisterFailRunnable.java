package unnamed;

import android.app.Activity;

/**
 * Shows the server's refusal of an automatic registration.
 */
final class RegisterFailRunnable implements Runnable {
	private RegisterTask task;

	RegisterFailRunnable(RegisterTask task) {
		this.task = task;
	}

	public final void run() {
		ActionDispatcher.showError((Activity) task.context, task.result.status.message, task.result.status);
	}
}
