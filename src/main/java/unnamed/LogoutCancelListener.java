package unnamed;

import android.content.DialogInterface;

/**
 * Closes the account dialog and does nothing else.
 */
final class LogoutCancelListener implements DialogInterface.OnClickListener {
	private AccountClickListener host;

	LogoutCancelListener(AccountClickListener host) {
		this.host = host;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
