package unnamed;

import android.widget.RelativeLayout;

import cn.zhui.client2715364.view.WeShopShopHomeView;

/**
 * Defers a layout change of getKeywordView(view). Post it to the UI thread, since views may only be changed
 * there.
 */
public final class SearchLayoutParamsApplier implements Runnable {
	private WeShopShopHomeView view;
	private RelativeLayout.LayoutParams params;

	public SearchLayoutParamsApplier(WeShopShopHomeView view, RelativeLayout.LayoutParams paramLayoutParams) {
		this.view= view;
		this.params = paramLayoutParams;
	}

	@Override
	public final void run() {
		WeShopShopHomeView.getKeywordView(this.view).setLayoutParams(this.params);
	}
}
