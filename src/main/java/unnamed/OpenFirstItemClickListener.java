/*
 * Dispatches the action of the detail's first related item; relatedItems must hold at least one
 * entry or get(0) throws IndexOutOfBoundsException.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopDetailPageView;

public final class OpenFirstItemClickListener implements View.OnClickListener {

	private WeShopDetailPageView view;
	
	public OpenFirstItemClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(view), ((RelatedItem) WeShopDetailPageView.getDetail(view).relatedItems.get(0)).action, null);
	}
	
}
