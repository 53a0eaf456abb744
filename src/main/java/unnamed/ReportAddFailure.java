package unnamed;

import cn.zhui.client2715364.view.WeShopReceiverAddressAddView;

/**
 * 报告添加收货地址失败的线程
 * @class ReportAddFailure
 *
 */
final class ReportAddFailure implements Runnable {
	/** 提交收货信息的任务线程 */
	private SubmitReceiverTask task;
	/** 返回的结果 */
	private ReceiverResponse result;

	/**
	 * 构造函数
	 * @param task 提交收货信息的任务线程
	 * @param result 返回的结果
	 */
	ReportAddFailure(SubmitReceiverTask task, ReceiverResponse result) {
		this.task = task;
		this.result = result;
	}
	
	/**
	 * 向用户报告提交地址出错
	 */
	@Override
	public final void run() {
		// Posted to the UI handler by SubmitReceiverTask. Shows the status message from the failed
		// add response.
		WeShopReceiverAddressAddView.showErrorDialog(this.task.listener.addView, WeShopReceiverAddressAddView.getActivity(this.task.listener.addView), result.status.message);
	}
}
