package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopPersonalCenterView;

/**
 * Applies a loaded home page on the UI thread. It is posted by PersonalCenterGoodsLoader.
 */
final class PersonalCenterUpdater implements Runnable {
	private PersonalCenterGoodsLoader loader;
	private HomePage result;

	PersonalCenterUpdater(PersonalCenterGoodsLoader loader, HomePage result){
		this.loader = loader;
		this.result = result;
	}
	@Override
	public final void run() {
		WeShopPersonalCenterView.getProgressDialog(loader.view).dismiss();
		WeShopPersonalCenterView.setGoodsResult(loader.view, result);
		// Past the first page, every item of every section is appended, and the existing adapter is
		// refreshed.
		if (WeShopPersonalCenterView.getCurrentPage(this.loader.view) > 1) {
			for (int i = 0; i < result.items.size(); i++){
				WeShopPersonalCenterView.getGoodsItems(loader.view).addAll(((ActionGroupItem) result.items.get(i)).goodsSection.items);
			}
			WeShopPersonalCenterView.setPairs(loader.view, WeShopPersonalCenterView.makePairs(loader.view, WeShopPersonalCenterView.getGoodsItems(loader.view)));
			WeShopPersonalCenterView.getPairAdapter(loader.view).notifyDataSetChanged();
		} else {
			// First page while refreshing with an adapter present: the list is rebuilt from every item of
			// every section, the adapter is reused and refreshing is cleared.
			if (WeShopPersonalCenterView.isRefreshing(this.loader.view) && WeShopPersonalCenterView.getPairAdapter(loader.view) != null) {
				WeShopPersonalCenterView.getGoodsItems(loader.view).clear();
				for (int j = 0; j < result.items.size(); j++){
					for (int i1 = 0; i1 < ((ActionGroupItem) result.items.get(j)).goodsSection.items.size(); i1++){
						WeShopPersonalCenterView.getGoodsItems(loader.view).add(((ActionGroupItem) result.items.get(j)).goodsSection.items.get(i1));
					}
				}
				WeShopPersonalCenterView.setPairs(loader.view, WeShopPersonalCenterView.makePairs(loader.view, WeShopPersonalCenterView.getGoodsItems(loader.view)));
				WeShopPersonalCenterView.getPairAdapter(loader.view).items = WeShopPersonalCenterView.getPairs(loader.view);
				WeShopPersonalCenterView.getPairAdapter(loader.view).notifyDataSetChanged();
				WeShopPersonalCenterView.setRefreshing(loader.view, false);
			} else {
				for (int k = 0; k < result.items.size(); k++){
					for (int i = 0; i < ((ActionGroupItem) result.items.get(k)).goodsSection.items.size(); i++){
						WeShopPersonalCenterView.getGoodsItems(loader.view).add(((ActionGroupItem) result.items.get(k)).goodsSection.items.get(i));
					}
				}
				WeShopPersonalCenterView.setPairs(loader.view, WeShopPersonalCenterView.makePairs(loader.view, WeShopPersonalCenterView.getGoodsItems(loader.view)));
				WeShopPersonalCenterView.setPairAdapter(loader.view, new PairAdapter(loader.view, WeShopPersonalCenterView.getActivity(loader.view), WeShopPersonalCenterView.getPairs(loader.view)));
				WeShopPersonalCenterView.getListView(loader.view).setAdapter(WeShopPersonalCenterView.getPairAdapter(loader.view));
			}
		}
		// The list is shown only when it holds at least one item. Otherwise the empty view is shown in its
		// place.
		if (WeShopPersonalCenterView.getGoodsItems(loader.view).size() > 0) {
			WeShopPersonalCenterView.getListView(loader.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getEmptyView(loader.view).setVisibility(View.GONE);
		} else {
			WeShopPersonalCenterView.getEmptyView(loader.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getListView(loader.view).setVisibility(View.GONE);
		}
	}
}
