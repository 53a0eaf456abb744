package unnamed;

/**
 * Shows the server's answer to a password change.
 */
final class PasswordMessageRunnable implements Runnable {
	private ChangePasswordRunnable runnable;
	private String message;

	PasswordMessageRunnable(ChangePasswordRunnable runnable, String message) {
		this.runnable = runnable;
		this.message = message;
	}

	public final void run() {
		ApiClient.showMessage(runnable.clickListener.layout.activity, message);
	}
}
