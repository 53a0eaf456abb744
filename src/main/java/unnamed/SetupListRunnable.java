/*
 * Wires up the management page: the add button gets a NewReceiverClickListener and the list view
 * gets a new ReceiverListAdapter. The adapter keeps no rows of its own and reads the page's
 * receiver data whenever the list asks for rows.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopReceiverAddressMgtView;

/**
 * 设置数据适配器的异步线程
 * @class SetupListRunnable
 *
 */
public final class SetupListRunnable implements Runnable {

	/** 设置管理收货地址Activity */
	final WeShopReceiverAddressMgtView mgtView;

	/**
	 * 构造函数
	 * @param mgtView 设置管理收货地址Activity
	 */
	public SetupListRunnable(WeShopReceiverAddressMgtView mgtView) {
		this.mgtView = mgtView;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressMgtView.getAddButton(mgtView).setOnClickListener(new NewReceiverClickListener(this));
		ReceiverListAdapter adapter = new ReceiverListAdapter(mgtView, WeShopReceiverAddressMgtView.getActivity(mgtView));
		WeShopReceiverAddressMgtView.getListView(mgtView).setAdapter(adapter);
	}

}
