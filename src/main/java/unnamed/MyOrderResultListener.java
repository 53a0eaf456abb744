/*
 * Reloads the order list from its first page when a result with code 60235 arrives. The request
 * code is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2715364.view.WeShopMyOrderView;

public final class MyOrderResultListener implements ActivityResultListener {
    private WeShopMyOrderView view;

    public MyOrderResultListener(WeShopMyOrderView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 60235) {
        	// The list is cleared and the page reset before the load, so old rows are not kept
        	// beside the reloaded ones.
        	WeShopMyOrderView.getOrderList(this.view).clear();
            WeShopMyOrderView.setPage(this.view, 1);
            new Thread(WeShopMyOrderView.getLoadTask(this.view)).start();
        }
    }
}
