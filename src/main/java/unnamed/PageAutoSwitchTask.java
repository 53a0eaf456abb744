/*
 * Timer task that posts message code 1 to the page layout's switchHandler, so the page switch runs
 * on that handler's thread.
 */
package unnamed;

import android.os.Message;

import cn.zhui.client2715364.component.ModulePageLayout;

import java.util.TimerTask;

public final class PageAutoSwitchTask extends TimerTask{
	private ModulePageLayout layout;
	
	public PageAutoSwitchTask(ModulePageLayout l){
		layout = l;
	}
	
	public final void run() {
		Message msg = new Message();
		msg.what = 1;
		layout.switchHandler.sendMessage(msg);
	}
}
