/*
 * Calls showError on the login layout's activity with the login reply's status message and the
 * whole status result.
 */
package unnamed;

/**
 * Shows the server's refusal of a login.
 */
final class LoginFailRunnable implements Runnable {
	private LoginRunnable runnable;
	private LoginResponse response;

	LoginFailRunnable(LoginRunnable runnable, LoginResponse response) {
		this.runnable = runnable;
		this.response = response;
	}

	public final void run() {
		ActionDispatcher.showError(runnable.clickListener.layout.activity, response.result.message, response.result);
	}
}
