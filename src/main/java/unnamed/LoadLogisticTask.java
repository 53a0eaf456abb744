/*
 * Loads logistic entries in the background for the filter the user picked. It asks ApiClient for
 * the filter item's actionParam and then posts the result to the main view for display. The
 * progress dialog is dismissed on both success and failure, and a failure is only logged.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopLogisticView;

final class LoadLogisticTask implements Runnable {
	
	final LogisticFilterClickListener clickListener;
	
	LoadLogisticTask(LogisticFilterClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void run() {
		try {
			LogisticResult logisticResult = ApiClient.loadLogistics(
					WeShopLogisticView.getActivity(clickListener.logisticView), 
					clickListener.item.actionParam);
			WeShopLogisticView.getProgressDialog(clickListener.logisticView).dismiss();
			WeShopLogisticView.getMainView(clickListener.logisticView).post(new ShowLogisticResultTask(this, logisticResult));
		} catch (Exception e) {
			WeShopLogisticView.getProgressDialog(clickListener.logisticView).dismiss();
			e.printStackTrace();
		}

	}

}
