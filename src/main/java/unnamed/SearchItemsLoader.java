package unnamed;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.view.WeShopShopHomeView;

import java.net.URLEncoder;

/**
 * Runs off the UI thread. It fetches one page of shop search results and posts the UI update to
 * q(view).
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
			BaseActivity activity = WeShopShopHomeView.b(this.view);
			String actionParam = WeShopShopHomeView.g(this.view).actionParam;
			long categoryId = this.categoryId;
			String tag = this.tag;
			String keywords = this.keywords;
			int currentPage = WeShopShopHomeView.h(this.view);

			String str = AppConfig.getBaseUrl(activity, "");
			// Page size is fixed at 20. Only keywords is URL-encoded, and tag is inserted as is. A
			// null keywords throws and ends in SearchDismissTask.
			String str2 = str + "/weshop/shop/WsSearchItems." + AppConfig.pageExtension + 
					"?" + actionParam + "&cid=" + categoryId + "&tag=" + tag + 
					"&keywords=" + URLEncoder.encode(keywords) + "&CurrentPage=" + currentPage + "&PageSize=" + 20 + AppConfig.getCommonParams(activity);
			SearchItemsResult searchResult = new SearchItemsResult(HttpClient.request(activity, str2, 0, true, false));
			if(searchResult.a.success){
				// New items always join the accumulated list i. j decides whether the view gets
				// the whole list or only this page.
				WeShopShopHomeView.i(this.view).addAll(searchResult.c);
				if(WeShopShopHomeView.j(this.view)){
					WeShopShopHomeView.a(this.view, WeShopShopHomeView.b(this.view, WeShopShopHomeView.i(this.view)));
					WeShopShopHomeView.c(this.view, false);
				} else {
					WeShopShopHomeView.a(this.view, WeShopShopHomeView.b(this.view, searchResult.c));
				}
				WeShopShopHomeView.b(this.view, searchResult.b.currentPage);
				WeShopShopHomeView.c(this.view, searchResult.b.totalPages);
				// Reaching page k marks the list as fully loaded. Any other page clears that flag.
				if(WeShopShopHomeView.h(this.view) == WeShopShopHomeView.k(this.view)){
					WeShopShopHomeView.l(this.view).allLoaded = true;
				} else {
					WeShopShopHomeView.l(this.view).allLoaded = false;
				}
				WeShopShopHomeView.c(this.view, false);
				WeShopShopHomeView.q(this.view).post(new SearchItemsApplier(this));
			} else {
				WeShopShopHomeView.q(this.view).post(new SearchErrorApplier(this, searchResult));
			}
		} catch (Exception e) {
			WeShopShopHomeView.q(this.view).post(new SearchDismissTask(this));
			e.printStackTrace();
		}
	}
}
