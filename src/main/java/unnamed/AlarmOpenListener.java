/*
 * Handles the open button of an alarm dialog: it starts the main screen with the tracked item's
 * fields as extras, then closes the alarm screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2715364.AlarmAlert;
import cn.zhui.client2715364.main;

public final class AlarmOpenListener implements DialogInterface.OnClickListener{
	private AlarmAlert alarmAlert;
	private ZhuiInfo zhuiInfo;
	
	public AlarmOpenListener(AlarmAlert alarmPage, ZhuiInfo zhui){
		this.alarmAlert = alarmPage;
		this.zhuiInfo = zhui;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which){
		// 跳转至主界面
		Intent goLink = new Intent(alarmAlert, main.class);
		// The new-task flag lets the main screen start as its own task, or join its existing task,
		// instead of being stacked on the alarm screen.
		goLink.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle data = new Bundle();
		// 将追踪信息转储于新的Intent
		data.putInt("SCID", zhuiInfo.scid);
		data.putInt("SoftID", zhuiInfo.softId);
		data.putLong("NewLastID", zhuiInfo.newLastId);
		data.putString("NewContent", zhuiInfo.newContent);
		data.putInt("ZhuiType", zhuiInfo.zhuiType);
		data.putInt("ZhuiID", zhuiInfo.zhuiId);
		// These key names and types are what the receiving screen gets: newLastId is a long, and
		// the other numeric fields are ints.
		goLink.putExtras(data);
		alarmAlert.startActivity(goLink);
		// Finishing after the start removes the alarm screen, so pressing back does not return to
		// the dialog.
		alarmAlert.finish();
	}
}
