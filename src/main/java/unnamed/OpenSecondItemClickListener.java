/*
 * Dispatches the second related item's action; relatedItems needs at least two entries, since
 * get(1) throws otherwise.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopDetailPageView;

public final class OpenSecondItemClickListener implements View.OnClickListener {

	private WeShopDetailPageView view;
	
	public OpenSecondItemClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(view), ((RelatedItem) WeShopDetailPageView.getDetail(view).relatedItems.get(1)).action, null);
	}
	
}
