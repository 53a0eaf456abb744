package unnamed;

import android.content.DialogInterface;

/**
 * Puts the notice off: it is not stored as seen, so it shows again at the next start.
 */
final class UpdateLaterClickListener implements DialogInterface.OnClickListener {
	private UpdateNotifyRunnable owner;

	UpdateLaterClickListener(UpdateNotifyRunnable owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
