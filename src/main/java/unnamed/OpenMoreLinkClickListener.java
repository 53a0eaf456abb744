/*
 * Gated on CommonUtil.checkLogin, then sends the shop's linkAction to ActionDispatcher, the same
 * action OpenLinkClickListener dispatches.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.zhui.client2715364.view.WeShopDetailPageView;

public final class OpenMoreLinkClickListener implements View.OnClickListener {

	private WeShopDetailPageView view;
	
	public OpenMoreLinkClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (CommonUtil.checkLogin((Context) WeShopDetailPageView.getActivity(view))) {
			ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getDetail(view).shop.linkAction, null);
		}
	}
	
}
