/*
 * Builds the login screen: inflates a layout resource, finds the username and password fields and
 * the login view, attaches a LoginClickListener to that view and sets the activity title from a
 * string resource.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2715364.LoginActivity;

public final class LoginLayout extends RelativeLayout {

	/**
	 * LoginRunnable reads this through clickListener.layout to reach the handler, preferences,
	 * setResult and finish.
	 */
	final LoginActivity activity;

	public LoginLayout(final LoginActivity activity, final Context context) {
		super(context);
		this.activity = activity;
		inflate(context, 2130903100, this);
		final EditText usernameEditText = (EditText) findViewById(2131296393);
		final EditText passwordEditText = (EditText) findViewById(2131296519);
		((TextView) findViewById(2131296520)).setOnClickListener(new LoginClickListener(
				this, activity, usernameEditText, passwordEditText));
		activity.setTitleText(getResources().getString(2131165353), null);
	}
}
