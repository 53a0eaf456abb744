package unnamed;

import android.content.DialogInterface;

/**
 * The button of the receiver-list error dialog: it only closes the dialog.
 */
final class ErrorDismissListener implements DialogInterface.OnClickListener {
	ErrorDismissListener(LoadReceiversTask owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
