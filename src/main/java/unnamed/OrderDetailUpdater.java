/*
 * Shows the status message of the order detail that the loader stored on the page. The loader
 * posts this to the UI handler when that status reports failure.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopOrderDetailPage;

final class OrderDetailUpdater implements Runnable {
    private OrderDetailLoader loader;

    OrderDetailUpdater(OrderDetailLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        WeShopOrderDetailPage.showMessage(this.loader.page,
                WeShopOrderDetailPage.getActivity(this.loader.page),
                WeShopOrderDetailPage.getOrderDetail(this.loader.page).status.message);
    }
}
