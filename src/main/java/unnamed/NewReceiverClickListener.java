/*
 * Starts the add-address page from the management page's add button. It starts BaseActivity with
 * an ActionItem of type 211 and both IsModify and IsFirst false, for request code 60234; unlike
 * the edit listeners it sends no ReceiverInfo. The owner is used only to reach the management
 * page.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.view.WeShopReceiverAddressMgtView;

/**
 * 创建新的收货地址
 * @class NewReceiverClickListener
 *
 */
final class NewReceiverClickListener implements View.OnClickListener {
	/** 设置收货地址列表的任务 */
	private SetupListRunnable owner;

	/**
	 * 构造函数
	 * @param owner 设置收货地址列表的任务
	 */
	NewReceiverClickListener(
			SetupListRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		WeShopReceiverAddressMgtView.getProgressDialog(owner.mgtView).show();
		Intent intent = new Intent(WeShopReceiverAddressMgtView.getActivity(owner.mgtView), BaseActivity.class);
		ActionItem item = new ActionItem();
		item.actionType = 211;
		intent.putExtra("IsModify", false);
		intent.putExtra("IsFirst", false);
		intent.putExtra("ActionItem", item);
		WeShopReceiverAddressMgtView.getActivity(owner.mgtView).startActivityForResult(intent, 60234);
		WeShopReceiverAddressMgtView.getProgressDialog(owner.mgtView).dismiss();
	}

}
