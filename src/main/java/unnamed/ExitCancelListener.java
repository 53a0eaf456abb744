package unnamed;

import android.content.DialogInterface;

/**
 * Keeps the app open: closes the exit question.
 */
final class ExitCancelListener implements DialogInterface.OnClickListener {
	ExitCancelListener(BackButtonTouchListener listener) {
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
