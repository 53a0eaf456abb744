/*
 * Picks one address from the management list by finishing the activity with result 10002 and the
 * receiver at this row's position as the ReceiverInfo extra. The progress dialog is shown and
 * dismissed around these steps within the same call.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2715364.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

/**
 * 选择收货地址的事件处理类
 * @class SelectReceiverClickListener
 *
 */
final class SelectReceiverClickListener implements View.OnClickListener {
	/** 收货地址适配器 */
	private ReceiverListAdapter adapter;
    /** 当前地址在地址列表中的位置 */
	private int position;

	/**
	 * 构造函数
	 * @param adapter 收货地址适配器
	 * @param position 当前地址在地址列表中的位置
	 */
	SelectReceiverClickListener(
			ReceiverListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		WeShopReceiverAddressMgtView.getProgressDialog(adapter.mgtView).show();
		Intent intent = new Intent();
		intent.putExtra("ReceiverInfo", (Serializable) WeShopReceiverAddressMgtView.getReceiverData(adapter.mgtView).receivers.get(position));
		adapter.activity.setResult(10002, intent);
		adapter.activity.finish();
		WeShopReceiverAddressMgtView.getProgressDialog(adapter.mgtView).dismiss();
	}

}
