/*
 * Opens the edit page for one address in the management list. It starts BaseActivity with the
 * receiver at this position and an ActionItem of type 200004, for request code 60234. The position
 * is fixed when the row is bound, and the receiver is looked up in the page's data at click time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

/**
 * 编辑收货地址事件处理
 * @class ModifyReceiverClickListener
 *
 */
final class ModifyReceiverClickListener implements View.OnClickListener {
	/** 收货地址适配器 */
	private ReceiverListAdapter adapter;
	/** 当前地址在地址列表中的位置 */
	private int position;

	/**
	 * 构造函数
	 * @param parent 收货地址适配器
	 * @param position 当前地址在地址列表中的位置
	 */
	ModifyReceiverClickListener(
			ReceiverListAdapter parent, int position) {
		this.adapter = parent;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		WeShopReceiverAddressMgtView.getProgressDialog(adapter.mgtView).show();
		Intent intent = new Intent(adapter.activity, BaseActivity.class);
		// The cast to Serializable selects the Serializable overload of putExtra.
		intent.putExtra("ReceiverInfo", (Serializable) WeShopReceiverAddressMgtView.getReceiverData(adapter.mgtView).receivers.get(position));
		ActionItem item = new ActionItem();
		item.actionType = 200004;
		intent.putExtra("ActionItem", item);
		adapter.activity.startActivityForResult(intent, 60234);
		WeShopReceiverAddressMgtView.getProgressDialog(adapter.mgtView).dismiss();
	}
}
