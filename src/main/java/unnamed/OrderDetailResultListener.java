package unnamed;

import android.content.Intent;

import cn.zhui.client2715364.view.WeShopOrderDetailPage;

/**
 * Acts only on result code 60235, and passes that result code to the refresh task as its code.
 */
public final class OrderDetailResultListener implements ActivityResultListener {
    final WeShopOrderDetailPage page;

    public OrderDetailResultListener(WeShopOrderDetailPage page) {
        this.page = page;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode,
            Intent intent) {
        if (resultCode == 60235) {
        	new Thread(new OrderDetailRefreshTask(this, resultCode)).start();
        }
    }
}
