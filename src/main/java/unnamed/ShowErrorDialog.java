/*
 * Shows an alert with the message from a failed save result, posted by SaveDetailTask to the
 * detail page's handler. The activity is reached through the task's listener, and the button gets
 * a SetDefaultErrorClickListener built from this runnable.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2715364.view.WeShopReceiverAddressDetailView;

/**
 * 显示错误信息的任务线程
 * @class ShowErrorDialog
 *
 */
final class ShowErrorDialog implements Runnable {
	/** 保存收获地址详细信息的任务线程*/
	private SaveDetailTask task;
	/** 处理结果 */
	private HtmlResult result;

	/**
	 * 构造函数
	 * @param task 保存收获地址详细信息的任务线程
	 * @param result 处理结果
	 */
	ShowErrorDialog(SaveDetailTask task, HtmlResult result) {
		this.task = task;
		this.result = result;
	}
	
	/**
	 * 显示错误对话框
	 */
	@Override
	public final void run() {
		new AlertDialog.Builder(WeShopReceiverAddressDetailView.getActivity(task.listener.detailView))
			.setIcon(2130837662)
			.setTitle(2131165224)
			.setMessage(result.message)
			.setNeutralButton(2131165225, new SetDefaultErrorClickListener(this))
			.show();
	}
}
