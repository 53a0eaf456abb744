/*
 * Shows the server's status message from a failed logistic load through the logistic view's
 * message display, reaching the view via the result task's load task.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopLogisticView;

final class ShowLogisticErrorTask implements Runnable {
	
	private ShowLogisticResultTask task;
	
	ShowLogisticErrorTask(ShowLogisticResultTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		WeShopLogisticView.showMessage(task.task.clickListener.logisticView, WeShopLogisticView.getActivity(task.task.clickListener.logisticView), 
				task.logisticResult.status.message);
	}

}
