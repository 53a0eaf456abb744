/*
 * Dispatches the order data's address action, read at click time, through ActionDispatcher with a
 * null third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopOrderSubmitView;

public final class OrderSubmitClickListener implements View.OnClickListener {
    private WeShopOrderSubmitView view;

    public OrderSubmitClickListener(WeShopOrderSubmitView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        ActionDispatcher.dispatch(WeShopOrderSubmitView.getActivity(view), WeShopOrderSubmitView.getOrderData(this.view).addressAction, null);
    }
}
