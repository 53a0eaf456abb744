package unnamed;

import android.content.DialogInterface;

/**
 * The button of the set-default error dialog: it only closes the dialog.
 */
final class DismissClickListener2 implements DialogInterface.OnClickListener {
	DismissClickListener2(ShowErrorDialog owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
