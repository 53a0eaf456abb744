package unnamed;

import cn.zhui.client2715364.view.CommodityDetailPageView;

/**
 * Loads the HTML detail off the UI thread. The loading flag is checked and set first, so a run
 * that finds it set does nothing.
 */
public final class CommodityLoadRunnable implements Runnable {
	final CommodityDetailPageView commodityView;
	
	public CommodityLoadRunnable(CommodityDetailPageView commodityView) {
		this.commodityView = commodityView;
	}

	@Override public final void run() {
		if (!CommodityDetailPageView.isLoading(this.commodityView)) {
			CommodityDetailPageView.setLoading(this.commodityView, true);
			ApiClient.logDebug("AppDebug", "StartLoadingHtml");
			try {
				// The fixed arguments 1, 0 and 200 are passed as they stand.
				CommodityDetailPageView.setResult(
						this.commodityView, 
						ApiClient.requestHtml(
								CommodityDetailPageView.getActivity(this.commodityView), 
								CommodityDetailPageView.getActionItem(this.commodityView).zid, 
								CommodityDetailPageView.getActionItem(this.commodityView).actionId, 
								"", 
								CommodityDetailPageView.getActionItem(this.commodityView).actionParam, 
								1, 
								0, 
								"", 
								"", 
								200, 
								CommodityDetailPageView.getActionItem(this.commodityView), 
								true));
				ApiClient.logDebug("AppDebug", "EndLoadingHtml");
				// On success the page UI is set and the loading dialog dismissed.
				if (CommodityDetailPageView.getResult(this.commodityView).status.success) {
					this.commodityView.setUI(
							CommodityDetailPageView.getActivity(this.commodityView), 
							CommodityDetailPageView.getResult(this.commodityView).detail.html);
					CommodityDetailPageView.getLoadingDialog(this.commodityView).dismiss();
					return;
				}
				// A failed status is posted to the handler so the error is shown on the UI thread.
				HtmlResult status = CommodityDetailPageView.getResult(
										this.commodityView).status;
				CommodityDetailPageView.getHandler(this.commodityView).post(
										new CommodityResultRunnable(this, status));
			} catch (Exception e) {
				// The flag is cleared before the error dialog appears, so Retry can start a fresh
				// load.
				CommodityDetailPageView.setLoading(this.commodityView, false);
				CommodityDetailPageView.getLoadingDialog(this.commodityView).dismiss();
				CommodityDetailPageView.getHandler(this.commodityView).post(
										new CommodityErrorRunnable(this, e));
			}
		}
	}
}
