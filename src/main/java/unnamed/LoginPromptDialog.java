package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2715364.R;

/**
 * Asks to log in or register when the server answers that a request needs a login; the screen
 * that asked gets the result of the screen the user picks.
 */
final class LoginPromptDialog implements Runnable {
	final ActivityHolder loader;

	LoginPromptDialog(ActivityHolder loader) {
		this.loader = loader;
	}

	public final void run() {
		new AlertDialog.Builder(loader.activity).setIcon(2130837662).setTitle(2131165224)
				.setMessage(R.string.message_not_logged_in)
				.setPositiveButton(2131165228, new PromptLoginClickListener(this))
				.setNeutralButton(2131165264, new PromptRegisterClickListener(this))
				.setNegativeButton(2131165265, null).show();
	}
}
