/*
 * Positive button of the update notice. It stores the notice's last id and date in the main
 * activity's preferences as NotifyLastID and NotifyLastCheckDate, then opens the URL with a VIEW
 * intent unless the URL is empty.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2715364.main;

final class UpdateDialogClickListener implements DialogInterface.OnClickListener
{
	private UpdateNotifyRunnable owner;

	UpdateDialogClickListener(UpdateNotifyRunnable owner)
	{
		this.owner=owner;
	}
	
	public final void onClick(DialogInterface dialog, int which){
		main.getPrefs(owner.activity).putString("NotifyLastID", owner.lastId);
		main.getPrefs(owner.activity).putString("NotifyLastCheckDate", owner.lastDate);
		if (!owner.url.equals("")){
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(owner.url));
			owner.activity.startActivity(intent);
		}
	}
}
