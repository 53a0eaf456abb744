/*
 * Clicking dispatches the action of the first ItemInfo in the order's orderSection. The activity
 * is resolved from the user center view at click time.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopUserInfoView;

/**
 * 订单第一个商品点击事件响应
 */
public final class OrderItemFirstClickListener implements View.OnClickListener {
	/** 用户中心 */
	private WeShopUserInfoView view;

	/** 订单数据 */
	private ActionGroupItem order;

	public OrderItemFirstClickListener(WeShopUserInfoView view, ActionGroupItem order) {
		this.view = view;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		// Requires orderSection.items to hold at least one ItemInfo at index 0.
		ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(this.view),
				((ItemInfo)this.order.orderSection.items.get(0)).action,
				null);
	}
}
