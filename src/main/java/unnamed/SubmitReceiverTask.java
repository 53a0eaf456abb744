/*
 * Sends the receiver filled in by AddReceiverClickListener to the server on a background thread.
 * When the page is not in modify mode it builds an add request URL by hand and reads the reply as
 * a ReceiverResponse; otherwise it saves through ApiClient.saveReceiver. Success puts the receiver
 * in an intent and finishes the activity, with result 10003 for an add and 10001 for a save.
 * Failure posts an error report to the page's handler. The progress dialog shown by the click
 * listener is dismissed on each path.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

/**
 * 提交收货信息任务线程
 * @class SubmitReceiverTask
 *
 */
final class SubmitReceiverTask implements Runnable {
	/** 添加收货地址UI事件处理器 */
	final AddReceiverClickListener listener;

	/**
	 * 构造函数
	 * @param listener 添加收货地址UI事件处理器
	 */
	SubmitReceiverTask(AddReceiverClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			// The page's modify flag chooses between adding a new receiver and saving the existing
			// one.
			if (!WeShopReceiverAddressAddView.isModify(listener.addView)) {
				final BaseActivity activity = WeShopReceiverAddressAddView.getActivity(listener.addView);
				final ReceiverInfo receiver = WeShopReceiverAddressAddView.getReceiver(listener.addView);
				// Post code, address, name, mobile, area code, phone number and extension are
				// URL-encoded; the ids and default flag are appended as they are.
				String url = AppConfig.getBaseUrl(activity, "") + "/weshop/user/WsReceiverAdd." + AppConfig.pageExtension
						+ "?Province=" + receiver.provinceId + "&City=" + receiver.cityId + "&District=" + receiver.districtId
						+ "&postCode=" + URLEncoder.encode(receiver.postCode) + "&address=" + URLEncoder.encode(receiver.address)
						+ "&receiverName=" + URLEncoder.encode(receiver.receiverName) + "&mobileNumber=" + URLEncoder.encode(receiver.mobileNumber)
						+ "&areaCode=" + URLEncoder.encode(receiver.areaCode) + "&phoneNumber=" + URLEncoder.encode(receiver.phoneNumber)
						+ "&phoneExt=" + URLEncoder.encode(receiver.phoneExt) + "&IsDefault=" + receiver.isDefault 
						+ AppConfig.getCommonParams(activity);
				// The reply is wrapped in a ReceiverResponse, from which the status and the new
				// receiver's id are read below.
				final ReceiverResponse response = new ReceiverResponse(HttpClient.request(activity, url, 0, true, false));
				if (response.status.success) {
					final Intent intent = new Intent();
					// The server's id is stored before the receiver goes into the intent, so the
					// caller gets the new record with its id.
					WeShopReceiverAddressAddView.getReceiver(listener.addView).id = response.receiverId;
					intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiver(listener.addView));
					// Result 10003 is the code MgtResultListener reacts to by reloading the
					// address list.
					WeShopReceiverAddressAddView.getActivity(listener.addView).setResult(10003, intent);
					WeShopReceiverAddressAddView.getActivity(listener.addView).finish();
				} else {
					// ReportAddFailure shows the response's status message through the page's
					// error dialog.
					WeShopReceiverAddressAddView.getHandler(listener.addView).post(new ReportAddFailure(this, response));
				}
			} else {
				final HtmlResult result = ApiClient.saveReceiver(WeShopReceiverAddressAddView.getActivity(listener.addView), WeShopReceiverAddressAddView.getReceiver(listener.addView));
				if (result.success) {
					final Intent intent = new Intent();
					intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiver(listener.addView));
					// Result 10001 is the code DetailResultListener handles, refreshing the detail
					// page from this ReceiverInfo.
					WeShopReceiverAddressAddView.getActivity(listener.addView).setResult(10001, intent);
					WeShopReceiverAddressAddView.getActivity(listener.addView).finish();
				} else {
					// ReportSaveFailure shows the result's message through the same error dialog
					// as the add branch.
					WeShopReceiverAddressAddView.getHandler(listener.addView).post(new ReportSaveFailure(this, result));
				}
			}
			// Reached after either branch, including the failure branches that only post a report.
			listener.addView.progressDialog.dismiss();
		} catch (Exception e) {
			// Dismissed here as well so an exception does not leave the dialog showing, and the
			// load-failure message is shown in the failure dialog.
			listener.addView.progressDialog.dismiss();
			e.printStackTrace();
			WeShopReceiverAddressAddView.getHandler(listener.addView).post(() -> WeShopReceiverAddressAddView.showErrorDialog(listener.addView, WeShopReceiverAddressAddView.getActivity(listener.addView), WeShopReceiverAddressAddView.getActivity(listener.addView).getString(R.string.Hint_LoadingFailed)));
		}
	}
}
