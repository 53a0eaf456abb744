/*
 * Clicking dispatches the action of the second ItemInfo in the order's orderSection, through the
 * activity looked up from the user center view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopUserInfoView;

/**
 * 订单第二个商品点击事件
 */
public final class OrderItemSecondClickListener implements View.OnClickListener {
    /** 用户中心 */
    private WeShopUserInfoView view;

    /** 订单数据 */
    private ActionGroupItem order;

    public OrderItemSecondClickListener(WeShopUserInfoView view, ActionGroupItem order) {
        this.view = view;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // Requires at least two items. With fewer, get(1) throws IndexOutOfBoundsException when
        // the view is clicked.
        ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(this.view),
                    ((ItemInfo) this.order.orderSection.items.get(1)).action,
                    null);
    }
}
