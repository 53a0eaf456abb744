package unnamed;

import cn.zhui.client2715364.view.WeShopShopHomeView;

/**
 * Same action as ShopHomeRefresher: it calls WeShopShopHomeView.reload(view) when run.
 */
public final class ShopHomeRefreshTask implements Runnable {
	private WeShopShopHomeView view;

	public ShopHomeRefreshTask(WeShopShopHomeView paramWeShopShopHomeView) {
		this.view = paramWeShopShopHomeView;
	}

	@Override
	public final void run() {
		WeShopShopHomeView.reload(view);
	}
}
