/*
 * Shows the message of an exception caught by OrderDetailLoader on the detail page. The loader
 * posts this to the UI handler, so the message is shown on that thread.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopOrderDetailPage;

final class OrderDetailErrorReporter implements Runnable {
    private OrderDetailLoader loader;
    private Exception error;

    OrderDetailErrorReporter(OrderDetailLoader loader,
            Exception error) {
        this.loader = loader;
        this.error = error;
    }

    @Override
    public final void run() {
        WeShopOrderDetailPage.showMessage(this.loader.page,
                WeShopOrderDetailPage.getActivity(this.loader.page),
                this.error.getMessage());
    }
}
