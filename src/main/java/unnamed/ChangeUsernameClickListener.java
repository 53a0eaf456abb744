/*
 * Starts a username change when the submit view is tapped, passing the layout, the password field
 * and the new-username field to a ChangeUsernameRunnable on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2715364.ChangeUsernameActivity;

final class ChangeUsernameClickListener implements View.OnClickListener {

	final ChangeUsernameLayout layout;
	final EditText passwordField;
	final EditText newUsernameField;

	/**
	 * The activity argument is not stored; the runnable reaches it through layout.activity.
	 */
	ChangeUsernameClickListener(
			final ChangeUsernameLayout layout,
			final ChangeUsernameActivity activity,
			final EditText passwordEditText,
			final EditText newUsernameEditText) {
		this.layout = layout;
		this.passwordField = passwordEditText;
		this.newUsernameField = newUsernameEditText;
	}

	@Override
	public final void onClick(View v) {
		// Each tap starts a separate thread, so repeated taps send repeated requests.
		new Thread(new ChangeUsernameRunnable(this)).start();
	}
}
