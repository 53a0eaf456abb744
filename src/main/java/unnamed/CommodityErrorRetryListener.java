/*
 * Retry-button handler of the load-error dialog: it shows the loading dialog again and runs the
 * page's load runnable on a new thread. The retry goes through because the failed load already
 * cleared the loading flag.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.view.CommodityDetailPageView;

final class CommodityErrorRetryListener implements DialogInterface.OnClickListener {
	private CommodityErrorRunnable errorRunnable;
	
	CommodityErrorRetryListener(CommodityErrorRunnable errorRunnable) {
		this.errorRunnable = errorRunnable;
	}
	
	@Override public final void onClick(DialogInterface dialogInterface, int i) {
		CommodityDetailPageView.getLoadingDialog(
				this.errorRunnable.owner.commodityView).show();
		new Thread(CommodityDetailPageView.getLoadRunnable(
				this.errorRunnable.owner.commodityView)).start();
	}
}
