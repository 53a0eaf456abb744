package unnamed;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.view.WeShopShopHomeView;

import java.net.URLEncoder;

/**
 * Runs off the UI thread. It fetches one page of shop search results and posts the UI update to
 * getHandler(view).
 */
public final class SearchItemsLoader implements Runnable {
	final WeShopShopHomeView view;
	private long categoryId;
	private String tag;
	private String keywords;

	public SearchItemsLoader(WeShopShopHomeView paramWeShopShopHomeView, long paramLong, String paramString1, String paramString2){
		this.view = paramWeShopShopHomeView;
		this.categoryId = paramLong;
		this.tag = paramString1;
		this.keywords = paramString2;
	}
	@Override
	public final void run() {
		try {
			BaseActivity activity = WeShopShopHomeView.getActivity(this.view);
			String actionParam = WeShopShopHomeView.getActionItem(this.view).actionParam;
			long categoryId = this.categoryId;
			String tag = this.tag;
			String keywords = this.keywords;
			int currentPage = WeShopShopHomeView.getCurrentPage(this.view);

			String str = AppConfig.getBaseUrl(activity, "");
			// Page size is fixed at 20. Only keywords is URL-encoded, and tag is inserted as is. A
			// null keywords throws and ends in SearchDismissTask.
			String str2 = str + "/weshop/shop/WsSearchItems." + AppConfig.pageExtension + 
					"?" + actionParam + "&cid=" + categoryId + "&tag=" + tag + 
					"&keywords=" + URLEncoder.encode(keywords) + "&CurrentPage=" + currentPage + "&PageSize=" + 20 + AppConfig.getCommonParams(activity);
			SearchItemsResult searchResult = new SearchItemsResult(HttpClient.request(activity, str2, 0, true, false));
			if(searchResult.status.success){
				// New items always join the accumulated items. isPairAll decides whether the view gets
				// the whole list or only this page.
				WeShopShopHomeView.getItems(this.view).addAll(searchResult.items);
				if(WeShopShopHomeView.isPairAll(this.view)){
					WeShopShopHomeView.addPairs(this.view, WeShopShopHomeView.toPairs(this.view, WeShopShopHomeView.getItems(this.view)));
					WeShopShopHomeView.setPairAll(this.view, false);
				} else {
					WeShopShopHomeView.addPairs(this.view, WeShopShopHomeView.toPairs(this.view, searchResult.items));
				}
				WeShopShopHomeView.setCurrentPage(this.view, searchResult.pageInfo.currentPage);
				WeShopShopHomeView.setTotalPages(this.view, searchResult.pageInfo.totalPages);
				// Reaching the last page marks the list as fully loaded. Any other page clears that flag.
				if(WeShopShopHomeView.getCurrentPage(this.view) == WeShopShopHomeView.getTotalPages(this.view)){
					WeShopShopHomeView.getListView(this.view).allLoaded = true;
				} else {
					WeShopShopHomeView.getListView(this.view).allLoaded = false;
				}
				WeShopShopHomeView.setPairAll(this.view, false);
				WeShopShopHomeView.getHandler(this.view).post(new SearchItemsApplier(this));
			} else {
				WeShopShopHomeView.getHandler(this.view).post(new SearchErrorApplier(this, searchResult));
			}
		} catch (Exception e) {
			WeShopShopHomeView.getHandler(this.view).post(new SearchDismissTask(this));
			e.printStackTrace();
		}
	}
}
