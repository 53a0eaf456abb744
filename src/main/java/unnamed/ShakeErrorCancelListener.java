/*
 * Handles the exit button of the shake screen's load-failure dialog. It finishes the activity that
 * hosts the runnable's shake view, which closes the whole shake screen.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.view.CShakeView;

/**
 * The shake screen's load failure: "Exit" closes the screen.
 */
final class ShakeErrorCancelListener implements DialogInterface.OnClickListener {
	private ShakeErrorDialogRunnable runnable;

	ShakeErrorCancelListener(ShakeErrorDialogRunnable runnable) {
		this.runnable = runnable;
	}

	public void onClick(DialogInterface dialog, int which) {
		CShakeView.getActivity(runnable.shakeView).finish();
	}
}
