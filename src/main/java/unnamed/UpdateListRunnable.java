/*
 * Ends the friend dynamic view's loading state and nothing else; the refresh and load-more jobs
 * post it after a failed status or an exception.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopFriendDynamicView;

public final class UpdateListRunnable implements Runnable {

	private WeShopFriendDynamicView view;
	
	public UpdateListRunnable(WeShopFriendDynamicView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		WeShopFriendDynamicView.finishLoading(view);
	}

}
