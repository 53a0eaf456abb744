/*
 * Shows the server's status message from the update check in a dialog on the options activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2715364.R;

/**
 * Shows the update check's answer when there is nothing to download.
 */
final class UpdateResultRunnable implements Runnable {
	private UpdateCheckRunnable runnable;
	private UpdateInfo info;

	UpdateResultRunnable(UpdateCheckRunnable runnable, UpdateInfo info) {
		this.runnable = runnable;
		this.info = info;
	}

	public final void run() {
		// The OK button has no listener, so pressing it only closes the dialog.
		new AlertDialog.Builder(runnable.parent.adapter.activity).setIcon(R.drawable.ic_dialog_info).setTitle(R.string.title_update)
				.setMessage(info.status.message).setPositiveButton(R.string.ok, null).show();
	}
}
