package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2715364.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
	
	final LoginLayout layout;
	private EditText usernameField;
	private EditText passwordField;

	LoginClickListener(
			final LoginLayout layout,
			final LoginActivity activity,
			final EditText usernameEditText,
			final EditText passwordEditText) {
		this.layout = layout;
		this.usernameField = usernameEditText;
		this.passwordField = passwordEditText;
	}

	@Override
	public final void onClick(View v) {
		final String username = usernameField.getText().toString().trim();
		final String password = passwordField.getText().toString().trim();
		if (username != null && password != null && !username.equals("")
				&& !password.equals("")) {
			new Thread(new LoginRunnable(this, username, password)).start();
		}
	}
}
