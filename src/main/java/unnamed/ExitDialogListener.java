/*
 * Dialog button handler created by a BackButtonTouchListener; it walks host.parent to the activity
 * to report RESULT_OK before shutting the application down.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client2715364.MyApplication;

/** Exits the application when the user confirms. */
final class ExitDialogListener implements DialogInterface.OnClickListener {
	private BackButtonTouchListener touchListener;

	ExitDialogListener(BackButtonTouchListener touchListener) {
		this.touchListener = touchListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		touchListener.host.parent.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exitApp();
		// Runs after exitApp and ends the process, so no code after this call executes.
		System.exit(0);
	}
}
