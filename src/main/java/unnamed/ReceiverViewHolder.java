/*
 * Holds the five text views of one address row so ReceiverListAdapter looks them up only once per
 * inflated row; the constructor keeps nothing from its argument.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client2715364.view.WeShopReceiverAddressMgtView;

/**
 * 显示收获地址视图
 * @class ReceiverViewHolder
 *
 */
public final class ReceiverViewHolder {
	/** 点击后选中该地址 */
	TextView postCodeView;
	/** 点击后编辑该地址 */
	TextView phoneView;
	/** 地址 */
	TextView addressView;
	/** 收货人 */
	TextView nameView;
	/** 是否是默认地址的显示框 */
	TextView defaultMark;

	ReceiverViewHolder(WeShopReceiverAddressMgtView mgtView) {
	}
}
