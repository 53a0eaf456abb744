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
		WeShopShopHomeView.getLoadingDialog(this.loader.view).dismiss();
		// Shows the server's message status.message. The adapter is cleared only when none exists yet, so
		// pages already shown stay visible.
		WeShopShopHomeView.showError(this.loader.view,WeShopShopHomeView.getActivity(this.loader.view),this.result.status.message);
		if(WeShopShopHomeView.getAdapter(this.loader.view)==null){
			WeShopShopHomeView.getListView(this.loader.view).setAdapter(null);
		}
	}
}
