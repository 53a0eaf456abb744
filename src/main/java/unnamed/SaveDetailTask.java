/*
 * Marks the detail page's receiver as default and saves it through ApiClient on a background
 * thread. On success the page finishes with result 10003, which MgtResultListener uses to reload
 * the list. On a failed result or an exception the flag is put back and an error dialog is posted
 * to the page's handler. The progress dialog opened by SaveDetailClickListener is dismissed on
 * each path.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import cn.zhui.client2715364.view.WeShopReceiverAddressDetailView;

/**
 * 将收货地址设为默认并保存的任务线程
 * @class SaveDetailTask
 *
 */
final class SaveDetailTask implements Runnable {
	/** 保存收获地址UI事件监听器 */
	final SaveDetailClickListener listener;

	/**
	 * 构造函数
	 * @param listener 保存收获地址UI事件监听器
	 */
	SaveDetailTask(SaveDetailClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		// Set before the request, which sends it, and put back if the save fails or throws.
		final boolean wasDefault = WeShopReceiverAddressDetailView.getReceiver(listener.detailView).isDefault;
		WeShopReceiverAddressDetailView.getReceiver(listener.detailView).isDefault = true;
		try {
			final HtmlResult result = ApiClient.saveReceiver(WeShopReceiverAddressDetailView.getActivity(listener.detailView), WeShopReceiverAddressDetailView.getReceiver(listener.detailView));
			if (!result.success) {
				WeShopReceiverAddressDetailView.getReceiver(listener.detailView).isDefault = wasDefault;
				// ShowErrorDialog is posted rather than shown here so the dialog is built on the
				// handler's thread; it shows the result's message.
				WeShopReceiverAddressDetailView.getHandler(listener.detailView).post(new ShowErrorDialog(this, result));
			} else {
				final Intent intent = new Intent();
				WeShopReceiverAddressDetailView.getActivity(listener.detailView).setResult(10003, intent);
				WeShopReceiverAddressDetailView.getActivity(listener.detailView).finish();
			}
			WeShopReceiverAddressDetailView.getProgressDialog(listener.detailView).dismiss();
		} catch (Exception e) {
			WeShopReceiverAddressDetailView.getReceiver(listener.detailView).isDefault = wasDefault;
			WeShopReceiverAddressDetailView.getProgressDialog(listener.detailView).dismiss();
			e.printStackTrace();
			// This path shows a fixed message resource instead of a server message, and its button
			// has no listener, so pressing it only closes the dialog.
			WeShopReceiverAddressDetailView.getHandler(listener.detailView).post(() -> new AlertDialog.Builder(WeShopReceiverAddressDetailView.getActivity(listener.detailView)).setIcon(2130837662).setTitle(2131165224).setMessage(2131165199).setNeutralButton(2131165225, null).show());
		}
	}
}
