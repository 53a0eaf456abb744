package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Accepts a download: the link opens in the app that views it.
 */
final class DownloadConfirmClickListener implements DialogInterface.OnClickListener {
	private DownloadStartListener owner;
	private String url;

	DownloadConfirmClickListener(DownloadStartListener owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
