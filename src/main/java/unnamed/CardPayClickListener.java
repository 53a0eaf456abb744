/*
 * On click, sets a fixed action type on the order's own action object and then dispatches that
 * action through the user center's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopUserInfoView;

/**
 * 订单操作点击事件
 */
public final class CardPayClickListener implements View.OnClickListener {
    /** 用户中心 */
    private WeShopUserInfoView view;

    /** 订单数据 */
    private ActionGroupItem order;

    public CardPayClickListener(WeShopUserInfoView view, ActionGroupItem order) {
        this.view = view;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // This writes into the ActionItem the order refers to, not into a copy. The new type
        // therefore stays on the order after the click, and any later reader of this action sees
        // it.
        this.order.orderSection.action.actionType = 200010;
        ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(this.view),
                this.order.orderSection.action,
                null);
    }
}
