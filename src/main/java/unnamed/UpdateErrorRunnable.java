/*
 * Reports a failed update check in a dialog on the options activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2715364.R;

/**
 * Tells that the update check failed.
 */
final class UpdateErrorRunnable implements Runnable {
	private UpdateCheckRunnable runnable;
	private Exception error;

	UpdateErrorRunnable(UpdateCheckRunnable runnable, Exception error) {
		this.runnable = runnable;
		this.error = error;
	}

	public final void run() {
		// The message is the network-error string, a newline, then the exception's own message.
		// The OK button has no listener and just closes the dialog.
		new AlertDialog.Builder(runnable.parent.adapter.activity).setIcon(R.drawable.ic_dialog_info).setTitle(R.string.title_update)
				.setMessage(runnable.parent.adapter.activity.getString(R.string.NetError) + "\n" + error.getMessage())
				.setPositiveButton(R.string.ok, null).show();
	}
}
