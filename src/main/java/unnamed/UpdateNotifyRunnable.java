/*
 * Shows an update notice built from the values passed in, with two buttons whose listeners read
 * url, lastId and lastDate from this runnable. url must not be null, because it is compared with
 * equals.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2715364.R;
import cn.zhui.client2715364.main;

public final class UpdateNotifyRunnable implements Runnable
{
	final main activity;
	final String url;
	final String lastId;
	final String lastDate;
	private String message;

	public UpdateNotifyRunnable(main activity, String url, String message, String lastId, String lastDate) 
	{
		this.activity=activity;
		this.url=url;
		this.message=message;
		this.lastId=lastId;
		this.lastDate=lastDate;
	}

	public final void run() 
	{
		String positive = activity.getString(R.string.btn_update);
		String negative = activity.getString(R.string.next_time);
		// With an empty URL the click listener opens nothing, so the buttons read OK and Cancel
		// instead of update and next time.
		if (url.equals(""))
		{
			positive = activity.getString(R.string.btn_ok);
			negative = activity.getString(R.string.btn_cancel);
		}
		new AlertDialog.Builder(activity).setIcon(R.drawable.ic_dialog_info)
		.setTitle(R.string.title_update)
		.setMessage(message)
		.setPositiveButton(positive, new UpdateDialogClickListener(this))
		.setNegativeButton(negative,new UpdateLaterClickListener(this)).show();
	}
}
