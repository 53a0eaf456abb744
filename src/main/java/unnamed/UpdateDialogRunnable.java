/*
 * Shows the update notice on the options activity reached through the checking runnable. The
 * positive button opens the download link in whatever app handles ACTION_VIEW. The negative button
 * has no listener, so it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2715364.OptionListActivity;
import cn.zhui.client2715364.R;

/**
 * Tells of a newer version and offers to download it.
 */
final class UpdateDialogRunnable implements Runnable {
	private UpdateCheckRunnable runnable;
	private String message;
	private String downloadUrl;

	UpdateDialogRunnable(UpdateCheckRunnable runnable, String message, String downloadUrl) {
		this.runnable = runnable;
		this.message = message;
		this.downloadUrl = downloadUrl;
	}

	public final void run() {
		// Declared final so the anonymous button listener below can capture it.
		final OptionListActivity activity = runnable.parent.adapter.activity;
		new AlertDialog.Builder(activity).setIcon(R.drawable.ic_dialog_info).setTitle(R.string.title_update).setMessage(message)
				.setPositiveButton(R.string.btn_update, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// AppConfig turns the possibly relative download link into an absolute URL
						// before it is parsed. If no app handles the intent, startActivity throws
						// ActivityNotFoundException.
						activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.getAbsoluteUrl(activity, downloadUrl))));
					}
				}).setNegativeButton(R.string.next_time, null).show();
	}
}
