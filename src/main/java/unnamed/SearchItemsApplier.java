package unnamed;

import cn.zhui.client2715364.view.WeShopShopHomeView;

final class SearchItemsApplier implements Runnable {
	private SearchItemsLoader loader;
	
	SearchItemsApplier(SearchItemsLoader paramSearchItemsLoader){
		this.loader = paramSearchItemsLoader;
	}
	@Override
	public final void run() {
		WeShopShopHomeView.m(this.loader.view).dismiss();
		// The first successful load creates and attaches ShopItemAdapter. Later loads pass o to
		// the existing adapter, refresh it and clear the p flag when set.
		if(WeShopShopHomeView.n(this.loader.view) == null){
			WeShopShopHomeView.a(this.loader.view, new ShopItemAdapter(this.loader.view, WeShopShopHomeView.b(this.loader.view), WeShopShopHomeView.o(this.loader.view)));
			WeShopShopHomeView.l(this.loader.view).setAdapter(WeShopShopHomeView.n(this.loader.view));
		} else {
			WeShopShopHomeView.n(this.loader.view).setItems(WeShopShopHomeView.o(this.loader.view));
			WeShopShopHomeView.n(this.loader.view).notifyDataSetChanged();
			if(WeShopShopHomeView.p(this.loader.view)){
				WeShopShopHomeView.a(this.loader.view,false);
			}
		}
	}
}
