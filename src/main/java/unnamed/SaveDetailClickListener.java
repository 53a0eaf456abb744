/*
 * On click, shows the detail page's progress dialog and starts SaveDetailTask on a new thread,
 * which marks the receiver as default, saves it and dismisses the dialog.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopReceiverAddressDetailView;

/**
 * 将收货地址设为默认地址的点击事件
 * @class SaveDetailClickListener
 *
 */
public final class SaveDetailClickListener implements View.OnClickListener {
	/** 设置收获地址详细页面Activity */
	final WeShopReceiverAddressDetailView detailView;

	/**
	 * 构造函数
	 * @param detailView 设置收获地址详细页面Activity
	 */
	public SaveDetailClickListener(WeShopReceiverAddressDetailView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void onClick(View v) {
		WeShopReceiverAddressDetailView.getProgressDialog(detailView).show();
		new Thread(new SaveDetailTask(this)).start();
	}
}
