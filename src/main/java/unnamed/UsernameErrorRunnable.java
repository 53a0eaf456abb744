/*
 * Shows a failed user-name change as an error on the layout's activity.
 */
package unnamed;

/**
 * Shows why a change of user name failed.
 */
final class UsernameErrorRunnable implements Runnable {
	private ChangeUsernameRunnable runnable;
	private Exception error;

	UsernameErrorRunnable(ChangeUsernameRunnable runnable, Exception error) {
		this.runnable = runnable;
		this.error = error;
	}

	public final void run() {
		// toString gives the exception's class name followed by its message.
		ActionDispatcher.showError(runnable.clickListener.layout.activity, error.toString(), null);
	}
}
