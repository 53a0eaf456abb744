/*
 * When the detail is ready, passes the load result the page view holds at that moment to its
 * activity's handleAction.
 */
package unnamed;

import cn.zhui.client2715364.view.CommodityDetailPageView;

public final class CommodityStartListener implements OnDetailReadyListener {
	private CommodityDetailPageView commodityView;
	
	public CommodityStartListener(CommodityDetailPageView commodityView) {
		this.commodityView = commodityView;
	}
	
	@Override public final void onDetailReady() {
		CommodityDetailPageView.getActivity(this.commodityView).handleAction(
				CommodityDetailPageView.getResult(this.commodityView));
	}
}
