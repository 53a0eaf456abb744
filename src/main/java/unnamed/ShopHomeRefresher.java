/*
 * Holds one shop home view and reloads it each time run() is called, so the reload can be passed
 * anywhere a Runnable is accepted.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopShopHomeView;

/**
 * Calls WeShopShopHomeView.reload(view) on whatever thread runs this.
 */
public final class ShopHomeRefresher implements Runnable {
	private WeShopShopHomeView view;

	public ShopHomeRefresher(WeShopShopHomeView paramWeShopShopHomeView) {
		this.view = paramWeShopShopHomeView;
	}

	@Override
	public final void run() {
		WeShopShopHomeView.reload(this.view);
	}
}
