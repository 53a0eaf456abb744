package unnamed;

import cn.zhui.client2715364.view.WeShopShopHomeView;

final class SearchErrorApplier implements Runnable {
	private SearchItemsLoader loader;
	private SearchItemsResult result;
	
	SearchErrorApplier(SearchItemsLoader paramSearchItemsLoader, SearchItemsResult paramSearchItemsResult){
		this.loader = paramSearchItemsLoader;
		this.result = paramSearchItemsResult;
	}
	@Override
	public final void run() {
		WeShopShopHomeView.m(this.loader.view).dismiss();
		// Shows the server's message a.message. The adapter is cleared only when none exists yet, so
		// pages already shown stay visible.
		WeShopShopHomeView.a(this.loader.view,WeShopShopHomeView.b(this.loader.view),this.result.a.message);
		if(WeShopShopHomeView.n(this.loader.view)==null){
			WeShopShopHomeView.l(this.loader.view).setAdapter(null);
		}
	}
}
