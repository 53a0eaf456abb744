/*
 * Handles the buy button: once CommonUtil.checkLogin accepts the host activity, the loaded
 * product's buy action goes to ActionDispatcher; otherwise nothing more happens here.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.zhui.client2715364.view.WeShopDetailPageView;

public final class CheckedBuyClickListener implements View.OnClickListener {

	private WeShopDetailPageView view;
	
	public CheckedBuyClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (CommonUtil.checkLogin((Context) WeShopDetailPageView.getActivity(view))) {
			ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getDetail(view).product.buyAction, null);
		}
	}
	
}
