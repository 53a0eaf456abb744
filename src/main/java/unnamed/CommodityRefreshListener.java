/*
 * Pull-to-refresh callback for the commodity detail page: each refresh restarts loading by calling
 * startLoad with the page view and its activity.
 */
package unnamed;

import cn.zhui.client2715364.view.CommodityDetailPageView;

public final class CommodityRefreshListener implements OnRefreshListener {
	private CommodityDetailPageView commodityView;
	
	public CommodityRefreshListener(CommodityDetailPageView commodityView) {
		this.commodityView = commodityView;
	}
	
	@Override public final void onRefresh() {
		CommodityDetailPageView.startLoad(this.commodityView, CommodityDetailPageView.getActivity(this.commodityView));
	}
}
