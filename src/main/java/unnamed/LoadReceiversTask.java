/*
 * Loads the receiver address list on a background thread and hands it to the management page. A
 * failed status shows an alert with the server's message on the UI thread. A success with data
 * stores it and refreshes the list, a success without data changes nothing, and exceptions are
 * only printed.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import cn.zhui.client2715364.view.WeShopReceiverAddressMgtView;

/**
 * 加载收货地址线程
 * @class LoadReceiversTask
 *
 */
public final class LoadReceiversTask implements Runnable {
	/** 设置管理收货地址Activity */
	private WeShopReceiverAddressMgtView mgtView;

	/**
	 * 构造函数
	 * @param mgtView 设置管理收货地址Activity
	 */
	public LoadReceiversTask(WeShopReceiverAddressMgtView mgtView) {
		this.mgtView = mgtView;
	}
	
	@Override
	public final void run() {
		try {
			final AddressData data = ApiClient.loadReceiverInfo((Context) WeShopReceiverAddressMgtView.getActivity(mgtView));
			if (!data.status.success) {
				// The alert is built inside runOnUiThread because this method runs off the UI
				// thread; its button listener gets this task.
				WeShopReceiverAddressMgtView.getActivity(mgtView).runOnUiThread(() -> new AlertDialog.Builder(WeShopReceiverAddressMgtView.getActivity(mgtView))
					.setIcon(2130837662)
					.setTitle(2131165224)
					.setMessage(data.status.message)
					.setNeutralButton(2131165225, new ErrorDismissListener(this))
					.show());
			} else {
				if (data.hasData) {
					WeShopReceiverAddressMgtView.setReceiverData(mgtView, data);
					WeShopReceiverAddressMgtView.updateList(mgtView);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
