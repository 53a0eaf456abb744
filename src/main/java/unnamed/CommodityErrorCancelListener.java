/*
 * Exit-button handler of the load-error dialog built by CommodityErrorRunnable; it finishes the
 * activity hosting the detail page view, reached through the owning load runnable.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.view.CommodityDetailPageView;

final class CommodityErrorCancelListener implements DialogInterface.OnClickListener {
	private CommodityErrorRunnable errorRunnable;
	
	CommodityErrorCancelListener(CommodityErrorRunnable errorRunnable) {
		this.errorRunnable = errorRunnable;
	}
	
	@Override public final void onClick(DialogInterface dialogInterface, int i) {
		CommodityDetailPageView.getActivity(
				this.errorRunnable.owner.commodityView).finish();
	}
}
