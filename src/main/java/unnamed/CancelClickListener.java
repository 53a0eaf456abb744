package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.view.ActionView;

/**
 * Cancel on the load error dialog closes the whole activity, not just the dialog.
 */
final class CancelClickListener
	implements android.content.DialogInterface.OnClickListener
{
	private ErrorDialogRunnable2 dialog;

	CancelClickListener(ErrorDialogRunnable2 errordialogrunnable)
	{
		dialog = errordialogrunnable;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		ActionView.getActivity(dialog.owner.actionView).finish();
	}
}
