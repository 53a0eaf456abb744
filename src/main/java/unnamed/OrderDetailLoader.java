/*
 * Fetches the order detail for the action parameter of the page's activity and stores the result
 * on the page.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopOrderDetailPage;

public final class OrderDetailLoader implements Runnable {
    final WeShopOrderDetailPage page;

    public OrderDetailLoader(WeShopOrderDetailPage page) {
        this.page = page;
    }

    @Override
    public final void run() {
        try {
            WeShopOrderDetailPage.setOrderDetail(this.page,
                    ApiClient.loadOrderDetail(WeShopOrderDetailPage.getActivity(this.page),
                            WeShopOrderDetailPage.getActivity(this.page).actionItem.actionParam));
            // A failed status is reported by OrderDetailUpdater through the UI handler. On
            // success, onOrderLoaded is called directly on this same thread.
            if (!WeShopOrderDetailPage.getOrderDetail(this.page).status.success)
                WeShopOrderDetailPage.getUiHandler(this.page).post(
                        new OrderDetailUpdater(this));
            else
                this.page.onOrderLoaded();
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including one thrown by the fetch, is passed to
            // OrderDetailErrorReporter on the UI handler.
            WeShopOrderDetailPage.getUiHandler(this.page).post(
                    new OrderDetailErrorReporter(this, e));
        }
    }
}
