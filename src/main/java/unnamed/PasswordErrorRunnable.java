/*
 * Reports a failed password change as an error dialog on the activity reached through the change
 * runnable, showing the exception's toString text, which includes its class name.
 */
package unnamed;

/**
 * Shows why a password change request failed.
 */
final class PasswordErrorRunnable implements Runnable {
	private ChangePasswordRunnable runnable;
	private Exception error;

	PasswordErrorRunnable(ChangePasswordRunnable runnable, Exception error) {
		this.runnable = runnable;
		this.error = error;
	}

	public final void run() {
		ActionDispatcher.showError(runnable.clickListener.layout.activity, error.toString(), null);
	}
}
