/*
 * On a tap on a type 4 feed card's link area, dispatches the banner action through the adapter's
 * activity. It then sets the pending-login flag that PersonalCenterResultListener checks.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopPersonalCenterView;

final class OpenSecondLinkListener implements View.OnClickListener {
	private FeedAdapter adapter;
	private ActionGroupItem item;
	
	OpenSecondLinkListener(FeedAdapter adapter, ActionGroupItem item){
		this.adapter = adapter;
		this.item = item;
	}
	
	public final void onClick(View v) {
        ActionDispatcher.dispatch(this.adapter.activity, this.item.banner.action, null);
	WeShopPersonalCenterView.setPendingLogin(this.adapter.view, true);
    }
}
