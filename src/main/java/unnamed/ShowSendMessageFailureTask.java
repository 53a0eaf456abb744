/*
 * Posted when the server refuses a message: shows its status message through the history view's
 * error display, and the input bar keeps the typed text because only AddMessageToListTask clears
 * it.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopMessageHistroyListView;

final class ShowSendMessageFailureTask implements Runnable {
	
	private SendMessageTask task;
	private MessageResult messageResult;
	
	ShowSendMessageFailureTask(SendMessageTask task, MessageResult messageResult) {
		this.task = task;
		this.messageResult = messageResult;
	}

	@Override
	public void run() {
		WeShopMessageHistroyListView.showError(task.sender.listView, WeShopMessageHistroyListView.getHostActivity(task.sender.listView), 
				messageResult.status.message);
	}

}
