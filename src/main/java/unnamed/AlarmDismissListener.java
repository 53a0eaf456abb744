/*
 * Closes the alarm screen when the dialog button it is bound to is pressed, with no other action.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.AlarmAlert;

public final class AlarmDismissListener implements DialogInterface.OnClickListener{
	private AlarmAlert alarmAlert;
	
	public AlarmDismissListener(AlarmAlert alarmPage){
		this.alarmAlert = alarmPage;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which){
		alarmAlert.finish();
	}
}
