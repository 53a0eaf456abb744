/*
 * Does nothing when a dialog button is pressed, so the button only closes the dialog as alert
 * buttons do by default; the constructor keeps nothing.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.view.WeShopReceiverAddressAddView;

/**
 * 不做任何处理的对话框按钮监听器
 * @class EmptyDialogClickListener
 *
 */
public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {

	/**
	 * 构造函数
	 * @param addView 设置监听Activity
	 */
	public EmptyDialogClickListener(WeShopReceiverAddressAddView addView) {
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
	}

}
