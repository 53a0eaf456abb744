package unnamed;

import android.content.DialogInterface;

/**
 * Closes the account dialog and does nothing else.
 */
final class LoginCancelListener implements DialogInterface.OnClickListener {
	private AccountClickListener host;

	LoginCancelListener(AccountClickListener host) {
		this.host = host;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
