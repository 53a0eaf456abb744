package unnamed;

import android.content.DialogInterface;

/**
 * The button of the set-default error dialog: it only closes the dialog.
 */
final class SetDefaultErrorClickListener implements DialogInterface.OnClickListener {
	SetDefaultErrorClickListener(ShowErrorDialog owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
