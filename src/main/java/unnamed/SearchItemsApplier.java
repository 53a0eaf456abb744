package unnamed;

import cn.zhui.client2715364.view.WeShopShopHomeView;

final class SearchItemsApplier implements Runnable {
	private SearchItemsLoader loader;
	
	SearchItemsApplier(SearchItemsLoader paramSearchItemsLoader){
		this.loader = paramSearchItemsLoader;
	}
	@Override
	public final void run() {
		WeShopShopHomeView.getLoadingDialog(this.loader.view).dismiss();
		// The first successful load creates and attaches ShopItemAdapter. Later loads pass getPairs to
		// the existing adapter, refresh it and clear the searching flag when set.
		if(WeShopShopHomeView.getAdapter(this.loader.view) == null){
			WeShopShopHomeView.setAdapter(this.loader.view, new ShopItemAdapter(this.loader.view, WeShopShopHomeView.getActivity(this.loader.view), WeShopShopHomeView.getPairs(this.loader.view)));
			WeShopShopHomeView.getListView(this.loader.view).setAdapter(WeShopShopHomeView.getAdapter(this.loader.view));
		} else {
			WeShopShopHomeView.getAdapter(this.loader.view).setItems(WeShopShopHomeView.getPairs(this.loader.view));
			WeShopShopHomeView.getAdapter(this.loader.view).notifyDataSetChanged();
			if(WeShopShopHomeView.isSearching(this.loader.view)){
				WeShopShopHomeView.setSearching(this.loader.view,false);
			}
		}
	}
}
