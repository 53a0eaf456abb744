/*
 * Shows a dialog saying the shake data failed to load, with only an Exit button handled by
 * ShakeErrorCancelListener; an exception while showing it is printed and dropped.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2715364.R;
import cn.zhui.client2715364.view.CShakeView;

public final class ShakeErrorDialogRunnable implements Runnable {
	CShakeView shakeView;
	
	public ShakeErrorDialogRunnable(CShakeView shakeView) {
		this.shakeView = shakeView;
	}
	
	@Override public final void run() {
		try {
			new AlertDialog.Builder(CShakeView.getActivity(this.shakeView)).setIcon(R.drawable.ic_launcher)
			.setTitle(R.string.Hint_Loading_Exception_Tip).setMessage(R.string.Hint_DataLoadingFailure_Exit)
			.setNegativeButton(R.string.Hint_Exit, new ShakeErrorCancelListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
