/*
 * Builds an action of type 200010 from "&shopId=" plus the shop id, e.g. "&shopId=7", and sends it
 * to ActionDispatcher with null as the third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopDetailPageView;

public final class OpenShopClickListener implements View.OnClickListener {

	private WeShopDetailPageView view;
	
	public OpenShopClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		item.actionType = 200010;
		item.actionParam = "&shopId=" + WeShopDetailPageView.getDetail(view).shop.id;
		
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(view), item, null);
	}
	
}
