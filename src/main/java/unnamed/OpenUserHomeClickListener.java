/*
 * Builds the same type 200009 action as OpenOtherUserClickListener but keyed by the shop's own
 * userId, e.g. "&hpUid=42". It is dispatched without any login check.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopDetailPageView;

public final class OpenUserHomeClickListener implements View.OnClickListener {

	private WeShopDetailPageView view;
	
	public OpenUserHomeClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		item.actionType = 200009;
		item.actionParam = "&hpUid=" + WeShopDetailPageView.getDetail(view).shop.userId;
		
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(view), item, null);
	}
	
}
