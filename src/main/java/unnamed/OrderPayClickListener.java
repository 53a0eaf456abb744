/*
 * On each click, dispatches the same stored action item through ActionDispatcher with the detail
 * page's activity and a null third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopOrderDetailPage;

public final class OrderPayClickListener implements View.OnClickListener {
    private WeShopOrderDetailPage page;
    private ActionItem item;

    public OrderPayClickListener(WeShopOrderDetailPage page, ActionItem item) {
        this.page = page;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
    	ActionDispatcher.dispatch(WeShopOrderDetailPage.getActivity(this.page), this.item, null);
    }
}
