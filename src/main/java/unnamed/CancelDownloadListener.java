package unnamed;

import android.content.DialogInterface;

/**
 * Cancel on the download dialog: closes the dialog only.
 */
final class CancelDownloadListener implements DialogInterface.OnClickListener {
	private ModuleDownloadListener downloadListener;

	CancelDownloadListener(ModuleDownloadListener downloadListener) {
		this.downloadListener = downloadListener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
