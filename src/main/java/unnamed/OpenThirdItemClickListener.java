/*
 * Dispatches the third related item's action, so relatedItems must have three or more entries for
 * get(2) to succeed.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopDetailPageView;

public final class OpenThirdItemClickListener implements View.OnClickListener {

	private WeShopDetailPageView view;
	
	public OpenThirdItemClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(view), ((RelatedItem) WeShopDetailPageView.getDetail(view).relatedItems.get(2)).action, null);
	}
	
}
