/*
 * Reports a failed action request in an alert dialog whose positive button restarts the load and
 * whose negative button finishes the activity. ActionRequestRunnable posts it to the view's
 * handler when the request throws.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2715364.view.ActionView;

final class ActionErrorDialogRunnable implements Runnable
{
	final ActionRequestRunnable owner;
	private Exception exception;

	ActionErrorDialogRunnable(ActionRequestRunnable owner, Exception exception)
	{
		this.owner = owner;
		this.exception = exception;
	}

	public final void run()
	{
		try
		{
			(new AlertDialog.Builder(ActionView.getActivity(owner.actionView))).setIcon(0x7f02009e).setTitle(0x7f070028).setMessage(exception.getMessage()).setPositiveButton(0x7f070027, new ActionRetryClickListener(this)).setNegativeButton(0x7f070029, new CancelClickListener(this)).show();
			// Skipped if building or showing the dialog throws, because the catch below swallows
			// that exception.
			ActionView.setLoadFinished(owner.actionView, Boolean.valueOf(true));
		}
		catch(Exception exception1) { }
	}
}
