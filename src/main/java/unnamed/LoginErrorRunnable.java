/*
 * Calls showError on the login layout's activity with the exception's toString text and a null
 * status result.
 */
package unnamed;

/**
 * Shows why a login request failed.
 */
final class LoginErrorRunnable implements Runnable {
	private LoginRunnable runnable;
	private Exception error;

	LoginErrorRunnable(LoginRunnable runnable, Exception error) {
		this.runnable = runnable;
		this.error = error;
	}

	public final void run() {
		ActionDispatcher.showError(runnable.clickListener.layout.activity, error.toString(), null);
	}
}
