/*
 * Starts a login on a background thread from one of two screens: with a phone login view set, it
 * hides the keyboard and starts a phone login; otherwise it starts a login only if the trimmed
 * username and password are both non-empty.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2715364.LoginActivity;
import cn.zhui.client2715364.view.WeShopLoginView;

/**
 * The login button of both login screens: LoginLayout's (username and password) and
 * WeShopLoginView's (phone and code).
 */
public final class LoginClickListener implements View.OnClickListener {
	
	/**
	 * The constructor used decides which of layout or loginView is set; the other is null.
	 */
	final LoginLayout layout;
	private EditText usernameField;
	private EditText passwordField;
	final WeShopLoginView loginView;

	LoginClickListener(
			final LoginLayout layout,
			final LoginActivity activity,
			final EditText usernameEditText,
			final EditText passwordEditText) {
		this.layout = layout;
		this.usernameField = usernameEditText;
		this.passwordField = passwordEditText;
		this.loginView = null;
	}
	
	public LoginClickListener(WeShopLoginView loginView) {
		this.layout = null;
		this.loginView = loginView;
	}

	@Override
	public final void onClick(View v) {
		// A set loginView picks the phone path, and returning here skips the username and password
		// fields, which that constructor leaves unset.
		if (loginView != null) {
			WeShopLoginView.getInputMethodManager(loginView).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(loginView).getWindowToken(), 0);
			new Thread(new LoginByPhoneTask(this)).start();
			return;
		}
		final String username = usernameField.getText().toString().trim();
		final String password = passwordField.getText().toString().trim();
		// Input of only spaces trims to an empty string, so no login thread starts.
		if (username != null && password != null && !username.equals("")
				&& !password.equals("")) {
			new Thread(new LoginRunnable(this, username, password)).start();
		}
	}
}
