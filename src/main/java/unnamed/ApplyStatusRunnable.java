/*
 * Applies a successful follow-status result on the handler's thread after FetchStatusTask posts
 * it. It marks the profile as not followed, decrements and shows the fan count, resets the follow
 * label, and keeps the result's cursor when one is given.
 */
package unnamed;

import cn.zhui.client2715364.R;
import cn.zhui.client2715364.view.WeShopPersonalCenterView;

final class ApplyStatusRunnable implements Runnable {
	private FetchStatusTask outer;
	private DetailResult result;
	
	ApplyStatusRunnable(FetchStatusTask outer, DetailResult result){
		this.outer = outer;
		this.result = result;
	}
	
	public final void run() {  	
		WeShopPersonalCenterView.getProfile(this.outer.view).following = false;
		// The pre-decrement changes the stored fansCount before it is shown, so a count of 12
		// becomes 11 and the text ends in " 11".
		WeShopPersonalCenterView.getCountText(this.outer.view).setText(
                        WeShopPersonalCenterView.getActivity(this.outer.view).getResources().getString(R.string.totalfund).toString() + 
                        " " + --WeShopPersonalCenterView.getProfile(this.outer.view).fansCount);
		WeShopPersonalCenterView.getFollowText(this.outer.view).setText(
				WeShopPersonalCenterView.getActivity(this.outer.view).getResources().getString(R.string.focustext).toString() + "TA" );
		// A null cursor keeps the profile's earlier cursor, which FetchDataTask sends on its next
		// fetch.
		if (this.result.cursor != null) {
			WeShopPersonalCenterView.getProfile(this.outer.view).cursor = this.result.cursor;
		}
	}
}
