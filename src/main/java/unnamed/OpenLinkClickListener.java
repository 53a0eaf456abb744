/*
 * After CommonUtil.checkLogin accepts the host activity, dispatches the shop's link action through
 * ActionDispatcher; without a login nothing more happens here.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.zhui.client2715364.view.WeShopDetailPageView;

public final class OpenLinkClickListener implements View.OnClickListener {

	private WeShopDetailPageView view;
	
	public OpenLinkClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (CommonUtil.checkLogin((Context) WeShopDetailPageView.getActivity(view))) {
			ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getDetail(view).shop.linkAction, null);
		}
	}
	
}
