/*
 * Cancel button of the error dialog: finishes the activity hosting the ActionView, reached through
 * the dialog runnable's owner.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.view.ActionView;

final class CancelClickListener
	implements android.content.DialogInterface.OnClickListener
{
	private ActionErrorDialogRunnable dialog;

	CancelClickListener(ActionErrorDialogRunnable errordialogrunnable)
	{
		dialog = errordialogrunnable;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		ActionView.getActivity(dialog.owner.actionView).finish();
	}
}
