/*
 * Reloads the management page's address list when a child page started with request code 60234
 * returns result 10003, the code SubmitReceiverTask sets after an add and SaveDetailTask sets
 * after a save.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2715364.view.WeShopReceiverAddressMgtView;

/**
 * 返回数据的监听器
 * @class MgtResultListener
 *
 */
public final class MgtResultListener implements ActivityResultListener {

	/** 设置管理收货地址页面Activity */
	private WeShopReceiverAddressMgtView mgtView;

	/**
	 * 构造函数
	 * @param mgtView 设置管理收货地址页面Activity
	 */
	public MgtResultListener(WeShopReceiverAddressMgtView mgtView) {
		this.mgtView = mgtView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent i) {
		if (requestCode == 60234 && resultCode == 10003) {
			WeShopReceiverAddressMgtView.loadReceivers(mgtView);
		}
	}
	
}
