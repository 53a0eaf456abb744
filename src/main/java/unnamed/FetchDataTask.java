/*
 * Reloads the home-page profile on a background thread, passing the current profile cursor with 1
 * and 20. On success it stores the new profile and posts UpdateTextRunnable to the view's handler
 * to refresh the follow and count text. A failed status or an exception only prints a stack trace.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopPersonalCenterView;

final class FetchDataTask implements Runnable {
	final PersonalCenterResultListener outer;
	
	FetchDataTask(PersonalCenterResultListener listener){
		outer = listener;
	}
	
	public final void run() {
		try {
			HomePage result = ApiClient.getHomePage(WeShopPersonalCenterView.getActivity(this.outer.view), 
					WeShopPersonalCenterView.getProfile(this.outer.view).cursor, 1, 20);
			if (result.status.success) {
				WeShopPersonalCenterView.setProfile(this.outer.view, result.profile);
				WeShopPersonalCenterView.getHandler(this.outer.view).post(new UpdateTextRunnable(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
