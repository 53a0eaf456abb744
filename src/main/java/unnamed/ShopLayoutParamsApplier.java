package unnamed;

import android.widget.RelativeLayout;

import cn.zhui.client2715364.view.WeShopShopHomeView;

/**
 * Same as SearchLayoutParamsApplier: it sets params on getKeywordView(view) when run. Post it to the UI thread.
 */
public final class ShopLayoutParamsApplier implements Runnable {
	private WeShopShopHomeView view;
	private RelativeLayout.LayoutParams params;

	public ShopLayoutParamsApplier(WeShopShopHomeView view, RelativeLayout.LayoutParams paramLayoutParams) {
		this.view = view;
		this.params = paramLayoutParams;
	}

	@Override
	public final void run() {
		WeShopShopHomeView.getKeywordView(this.view).setLayoutParams(this.params);
	}
}
