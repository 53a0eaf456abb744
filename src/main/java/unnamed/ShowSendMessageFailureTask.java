package unnamed;

import cn.zhui.client2715364.view.WeShopMessageHistroyListView;

/**
 * Shows the server's failure text; the typed message stays in the input bar for another try.
 */
final class ShowSendMessageFailureTask implements Runnable {
	
	private SendMessageTask task;
	private MessageResult messageResult;
	
	ShowSendMessageFailureTask(SendMessageTask task, MessageResult messageResult) {
		this.task = task;
		this.messageResult = messageResult;
	}

	@Override
	public void run() {
		WeShopMessageHistroyListView.showError(task.historyLoader.listView, WeShopMessageHistroyListView.getHostActivity(task.historyLoader.listView), 
				messageResult.status.message);
	}

}
