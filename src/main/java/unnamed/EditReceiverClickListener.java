/*
 * Opens the edit page for the receiver shown on the detail page. It starts BaseActivity with
 * IsModify true, the current ReceiverInfo and an ActionItem of type 213, for request code 60234,
 * and DetailResultListener handles the reply.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.view.WeShopReceiverAddressDetailView;

/**
 * 编辑收货信息触发事件
 * @class EditReceiverClickListener
 *
 */
public final class EditReceiverClickListener implements View.OnClickListener {
	/** 设置收货地址详细信息Activity */
	private WeShopReceiverAddressDetailView detailView;

	/**
	 * 构造函数
	 * @param detailView 设置收货地址详细信息Activity
	 */
	public EditReceiverClickListener(WeShopReceiverAddressDetailView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void onClick(View v) {
		WeShopReceiverAddressDetailView.getProgressDialog(detailView).show();
		Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(detailView), BaseActivity.class);
		intent.putExtra("IsModify", true);
		intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiver(detailView));
		ActionItem item = new ActionItem();
		item.actionType = 213;
		intent.putExtra("ActionItem", item);
		WeShopReceiverAddressDetailView.getActivity(detailView).startActivityForResult(intent, 60234);
		// The dialog covers only building and launching the intent; it closes as soon as
		// startActivityForResult returns, not when the edit page ends.
		WeShopReceiverAddressDetailView.getProgressDialog(detailView).dismiss();
	}
}
