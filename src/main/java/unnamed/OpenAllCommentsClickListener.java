/*
 * Opens the full comment list of a shop item's detail page: on click it hands the detail's
 * comments moreAction to ActionDispatcher.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopDetailPageView;

public final class OpenAllCommentsClickListener implements View.OnClickListener {

	private WeShopDetailPageView view;
	
	public OpenAllCommentsClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// Dispatches the comments' moreAction, with no login check before it.
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getDetail(view).comments.moreAction, null);
	}
	
}
