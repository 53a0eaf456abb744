/*
 * Starts a password change when the submit view is tapped, passing the owning layout and both
 * input fields to a ChangePasswordRunnable on a new thread so the request runs off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2715364.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener {

	final ChangePasswordLayout layout;
	final EditText oldPasswordField;
	final EditText newPasswordField;

	/**
	 * The activity argument is not stored; the runnable reaches the activity through
	 * layout.activity.
	 */
	ChangePasswordClickListener(
			final ChangePasswordLayout layout,
			final ChangePasswordActivity activity,
			final EditText oldPassEditText,
			final EditText newPassEditText) {
		this.layout = layout;
		this.oldPasswordField = oldPassEditText;
		this.newPasswordField = newPassEditText;
	}

	@Override
	public final void onClick(View v) {
		// Each tap starts its own thread, so repeated taps send repeated requests.
		new Thread(new ChangePasswordRunnable(this)).start();
	}
}
