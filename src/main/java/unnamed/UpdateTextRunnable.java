package unnamed;

import cn.zhui.client2715364.R;
import cn.zhui.client2715364.view.WeShopPersonalCenterView;

final class UpdateTextRunnable implements Runnable {
	private FetchDataTask outer;
	
	UpdateTextRunnable(FetchDataTask task){
		outer = task;
	}
	
	/**
	 * Runs on the handler's thread. While following, the follow text shows the other string and the
	 * blink animation starts. Otherwise it shows the follow label plus "TA".
	 */
	public final void run() {
		if (WeShopPersonalCenterView.getProfile(this.outer.outer.view).following) {
			WeShopPersonalCenterView.getFollowText(this.outer.outer.view).setText(
					WeShopPersonalCenterView.getActivity(this.outer.outer.view).getResources().getString(R.string.setcommunitycopy).toString());
			WeShopPersonalCenterView.getBlinkTarget(this.outer.outer.view).startAnimation(
					WeShopPersonalCenterView.getBlinkAnimation(this.outer.outer.view));
		} else {
			WeShopPersonalCenterView.getFollowText(this.outer.outer.view).setText(
					WeShopPersonalCenterView.getActivity(this.outer.outer.view).getResources().getString(R.string.focustext).toString() + "TA");
		}
		// Shows the label, a space, then the item count.
		WeShopPersonalCenterView.getCountText(this.outer.outer.view).setText(
				WeShopPersonalCenterView.getActivity(this.outer.outer.view).getResources().getString(R.string.totalfund).toString() + " " + 
				WeShopPersonalCenterView.getProfile(this.outer.outer.view).fansCount);
	}
}
