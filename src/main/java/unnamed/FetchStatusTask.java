/*
 * Loads the follow URL from the profile summary off the main thread. When the result reports
 * success, it posts ApplyStatusRunnable to the view's handler so the view changes run there.
 * Exceptions are printed and dropped.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopPersonalCenterView;

public final class FetchStatusTask implements Runnable {
    final WeShopPersonalCenterView view;

    public FetchStatusTask(WeShopPersonalCenterView view) {
	this.view = view;
    }

    public final void run() {
	try {
	    DetailResult result = ApiClient.loadDetail(this.view.getActivity(this.view),
		    this.view.getProfile(this.view).summary.followUrl);
	    if (result.status.success) {
		view.getHandler(this.view).post(new ApplyStatusRunnable(this, result));
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }
}
