package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopDetailPageView;

/**
 * The favourite icon: once logged in, marks or unmarks the item, one request at a time.
 */
public final class FavoriteClickListener implements View.OnClickListener {
	final WeShopDetailPageView view;

	public FavoriteClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (CommonUtil.checkLogin(WeShopDetailPageView.getActivity(view)) && WeShopDetailPageView.startFavoriteRequest(view)) {
			new Thread(new FavoriteRequest(this)).start();
		}
	}
}
