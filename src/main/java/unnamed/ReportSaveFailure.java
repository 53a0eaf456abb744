package unnamed;

import cn.zhui.client2715364.view.WeShopReceiverAddressAddView;

/**
 * 报告保存收货地址失败的线程
 * @class ReportSaveFailure
 *
 */
final class ReportSaveFailure implements Runnable {
	/** 提交收获信息任务线程 */
	private SubmitReceiverTask task;
	/** 返回的结果 */
	private HtmlResult result;

	/**
	 * 构造函数
	 * @param task 提交收获信息任务线程
	 * @param result 返回的结果
	 */
	ReportSaveFailure(SubmitReceiverTask task, HtmlResult result) {
		this.task = task;
		this.result = result;
	}
	
	/**
	 * 向用户报告保存收获地址失败
	 */
	@Override
	public final void run() {
		// Posted to the UI handler after a failed save. Shows the result message in the same
		// dialog used for add failures.
		WeShopReceiverAddressAddView.showErrorDialog(this.task.listener.addView, WeShopReceiverAddressAddView.getActivity(this.task.listener.addView), result.message);
	}
}
