/*
 * Retry button of the error dialog: shows the view's progress dialog again and reruns its load
 * runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.view.ActionView;

final class ActionRetryClickListener
	implements android.content.DialogInterface.OnClickListener
{
	private ActionErrorDialogRunnable dialog;

	ActionRetryClickListener(ActionErrorDialogRunnable errordialogrunnable)
	{
		dialog = errordialogrunnable;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		// Progress is shown before the load thread starts.
		ActionView.getProgressDialog(dialog.owner.actionView).show();
		(new Thread(ActionView.getLoadRunnable(dialog.owner.actionView))).start();
	}
}
