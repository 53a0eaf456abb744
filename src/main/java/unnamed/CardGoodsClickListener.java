/*
 * Clicking an order card dispatches the action of the first item in the order's goods section. The
 * activity is looked up from the user center view only when the click happens.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopUserInfoView;

/**
 * 商品点击处理
 */
public final class CardGoodsClickListener implements View.OnClickListener {
    /** 用户中心 */
    private WeShopUserInfoView view;

    /** 订单数据 */
    private ActionGroupItem order;

    public CardGoodsClickListener(WeShopUserInfoView view, ActionGroupItem order) {
        this.view = view;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // Requires goodsSection.items to hold at least one ItemInfo. With an empty list, get(0)
        // throws IndexOutOfBoundsException at click time.
        ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(this.view),
                    ((ItemInfo) this.order.goodsSection.items.get(0)).action,
                    null);
    }
}
