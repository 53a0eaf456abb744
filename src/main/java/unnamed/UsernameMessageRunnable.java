package unnamed;

/**
 * Shows the server's answer to a change of user name.
 */
final class UsernameMessageRunnable implements Runnable {
	private ChangeUsernameRunnable runnable;
	private String message;

	UsernameMessageRunnable(ChangeUsernameRunnable runnable, String message) {
		this.runnable = runnable;
		this.message = message;
	}

	public final void run() {
		ApiClient.showMessage(runnable.clickListener.layout.activity, message);
	}
}
