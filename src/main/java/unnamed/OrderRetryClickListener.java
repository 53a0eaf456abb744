package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopOrderDetailPage;

/**
 * Re-dispatches the second action of the loaded order. It requires at least two actions, or get(1)
 * throws.
 */
public final class OrderRetryClickListener implements View.OnClickListener {
    private WeShopOrderDetailPage page;

    public OrderRetryClickListener(WeShopOrderDetailPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        ((ActionItem) WeShopOrderDetailPage.getOrderDetail(this.page).actions.get(1)).confirmed = true;
        // confirmed was set on the shared item just before, so it stays true for later
        // dispatches too.
        ActionDispatcher.dispatch( WeShopOrderDetailPage.getActivity(this.page), 
        		(ActionItem) WeShopOrderDetailPage.getOrderDetail(this.page).actions.get(1), null);
    }
}
