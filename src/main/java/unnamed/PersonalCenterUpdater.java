package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopPersonalCenterView;

/**
 * Applies a loaded home page on the UI thread. It is posted by PersonalCenterLoader2.
 */
final class PersonalCenterUpdater implements Runnable {
	private PersonalCenterLoader2 loader;
	private HomePage result;

	PersonalCenterUpdater(PersonalCenterLoader2 paramSearchItemsLoader, HomePage paramShopHomeResult){
		this.loader = paramSearchItemsLoader;
		this.result = paramShopHomeResult;
	}
	@Override
	public final void run() {
		WeShopPersonalCenterView.g(loader.view).dismiss();
		WeShopPersonalCenterView.c(loader.view, result);
		// Past the first page, only the first item of each section is appended, and the existing
		// adapter is refreshed.
		if (WeShopPersonalCenterView.q(this.loader.view) > 1) {
			for (int i = 0; i < result.f.size(); i++){
				WeShopPersonalCenterView.s(loader.view).add(((HomeSection) result.f.get(i)).e.b.get(0));
			}
			WeShopPersonalCenterView.c(loader.view, WeShopPersonalCenterView.d(loader.view, WeShopPersonalCenterView.s(loader.view)));
			WeShopPersonalCenterView.t(loader.view).notifyDataSetChanged();
		} else {
			// First page with j set and an adapter present: the list is rebuilt from every item of
			// every section, the adapter is reused and j is cleared.
			if (WeShopPersonalCenterView.j(this.loader.view) && WeShopPersonalCenterView.t(loader.view) != null) {
				WeShopPersonalCenterView.s(loader.view).clear();
				for (int j = 0; j < result.f.size(); j++){
					for (int i1 = 0; i1 < ((HomeSection) result.f.get(j)).e.b.size(); i1++){
						WeShopPersonalCenterView.s(loader.view).add(((HomeSection) result.f.get(j)).e.b.get(i1));
					}
				}
				WeShopPersonalCenterView.c(loader.view, WeShopPersonalCenterView.d(loader.view, WeShopPersonalCenterView.s(loader.view)));
				WeShopPersonalCenterView.t(loader.view).d = WeShopPersonalCenterView.u(loader.view);
				WeShopPersonalCenterView.t(loader.view).notifyDataSetChanged();
				WeShopPersonalCenterView.a(loader.view, false);
			} else {
				for (int k = 0; k < result.f.size(); k++){
					for (int i = 0; i < ((HomeSection) result.f.get(k)).e.b.size(); i++){
						WeShopPersonalCenterView.s(loader.view).add(((HomeSection) result.f.get(k)).e.b.get(i));
					}
				}
				WeShopPersonalCenterView.c(loader.view, WeShopPersonalCenterView.d(loader.view, WeShopPersonalCenterView.s(loader.view)));
				WeShopPersonalCenterView.a(loader.view, new PairAdapter(loader.view, WeShopPersonalCenterView.c(loader.view), WeShopPersonalCenterView.u(loader.view)));
				WeShopPersonalCenterView.f(loader.view).setAdapter(WeShopPersonalCenterView.t(loader.view));
			}
		}
		// The list is shown only when it holds at least one item. Otherwise k is shown in its
		// place.
		if (WeShopPersonalCenterView.s(loader.view).size() > 0) {
			WeShopPersonalCenterView.f(loader.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.k(loader.view).setVisibility(View.GONE);
		} else {
			WeShopPersonalCenterView.k(loader.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.f(loader.view).setVisibility(View.GONE);
		}
	}
}
