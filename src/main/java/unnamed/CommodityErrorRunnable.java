/*
 * Shows the load-failure dialog for the commodity detail page with the exception's message, a
 * Retry button and an Exit button. CommodityLoadRunnable posts it to the page's handler when the
 * request throws.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2715364.R;
import cn.zhui.client2715364.view.CommodityDetailPageView;

final class CommodityErrorRunnable implements Runnable {
	/**
	 * Package-visible so both button listeners can reach the detail page view through it.
	 */
	final CommodityLoadRunnable owner;
	private Exception error;
	
	CommodityErrorRunnable(CommodityLoadRunnable owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	@Override public final void run() {
		// A failure while building or showing the dialog is only printed, so the posting thread is
		// not interrupted.
		try {
			new AlertDialog.Builder(CommodityDetailPageView.getActivity(
										this.owner.commodityView)).setIcon(R.drawable.icon).setTitle(
												R.string.Hint_Loading_Exception_Tip).setMessage(
														this.error.getMessage()).setPositiveButton(
																		R.string.Hint_Retry,
																		new CommodityErrorRetryListener(this)).setNegativeButton(
																				R.string.Hint_Exit,
																				new CommodityErrorCancelListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
