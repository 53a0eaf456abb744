/*
 * Dismisses whichever dialog's button was pressed, no matter which button it was.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes a result dialog.
 */
final class ResultDialogButtonListener implements DialogInterface.OnClickListener {
	private ResultDialogTask owner;

	ResultDialogButtonListener(ResultDialogTask owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
