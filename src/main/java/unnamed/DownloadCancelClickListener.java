/*
 * Closing the dialog is its whole effect: no download and no navigation starts.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Declines a download.
 */
final class DownloadCancelClickListener implements DialogInterface.OnClickListener {
	private DownloadStartListener owner;

	DownloadCancelClickListener(DownloadStartListener owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
