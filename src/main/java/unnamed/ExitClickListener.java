package unnamed;

import android.content.DialogInterface;

/**
 * Leaves the app from the load error dialog.
 */
final class ExitClickListener implements DialogInterface.OnClickListener {
	private ErrorDialogRunnable owner;

	ExitClickListener(ErrorDialogRunnable owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.finish();
	}
}
