/*
 * Builds an error notice on the main activity that shows the exception's message and offers retry
 * and exit. Because it builds a dialog, it must run on the UI thread.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2715364.R;
import cn.zhui.client2715364.main;

public final class ErrorDialogRunnable implements Runnable
{
	/**
	 * Read by the retry and exit listeners, which receive this runnable as their owner.
	 */
	final main activity;
	private Exception error;

	public ErrorDialogRunnable(main activity, Exception e) 
	{
		this.activity=activity;
		this.error=e;
	}

	public final void run() 
	{
		new AlertDialog.Builder(activity).setIcon(R.drawable.ic_dialog_info)
		.setTitle(R.string.title_notice)
		.setMessage(error.getMessage())
		.setPositiveButton(R.string.btn_retry,new RetryClickListener(this))
		.setNegativeButton(R.string.btn_exit,new ExitClickListener(this)).show();
	}
}
