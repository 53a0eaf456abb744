/*
 * Clicking dispatches the action of the third ItemInfo in the order's orderSection, through the
 * activity looked up from the user center view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopUserInfoView;

/**
 * 订单第三个商品点击事件
 */
public final class OrderItemThirdClickListener implements View.OnClickListener {
    /** 用户中心 */
    private WeShopUserInfoView view;

    /** 订单数据 */
    private ActionGroupItem order;

    public OrderItemThirdClickListener(WeShopUserInfoView view, ActionGroupItem order) {
        this.view = view;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // Requires at least three items. On a shorter list, get(2) throws
        // IndexOutOfBoundsException at click time.
        ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(this.view),
                           ((ItemInfo) this.order.orderSection.items.get(2)).action,
                           null);
    }
}
