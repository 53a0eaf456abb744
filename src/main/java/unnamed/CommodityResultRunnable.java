/*
 * Posted by CommodityLoadRunnable when the response status reports failure; on the handler thread
 * it passes that status and the activity to the page view's showError.
 */
package unnamed;

import cn.zhui.client2715364.view.CommodityDetailPageView;

final class CommodityResultRunnable implements Runnable {
	private CommodityLoadRunnable owner;
	private HtmlResult result;
	
	CommodityResultRunnable(CommodityLoadRunnable owner, HtmlResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override public final void run() {
		this.owner.commodityView.showError(CommodityDetailPageView.getActivity(
										this.owner.commodityView), this.result);
	}
}
