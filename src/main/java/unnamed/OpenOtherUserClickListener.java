/*
 * Opens a user page by building an action of type 200009 whose parameter carries shop.otherUserId,
 * e.g. id 42 gives "&hpUid=42". The action is dispatched without a login check.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopDetailPageView;

public final class OpenOtherUserClickListener implements View.OnClickListener {

	private WeShopDetailPageView view;
	
	public OpenOtherUserClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		item.actionType = 200009;
		item.actionParam = "&hpUid=" + WeShopDetailPageView.getDetail(view).shop.otherUserId;
		
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(view), item, null);
	}
	
}
