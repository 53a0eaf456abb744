/*
 * On a tap on a type 3 feed card's image, dispatches the content action through the adapter's
 * activity. It then sets the view's pending-login flag, so a later result with request code 60234
 * refetches the profile.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopPersonalCenterView;

final class OpenFirstLinkListener implements View.OnClickListener {
	private FeedAdapter adapter;
	private ActionGroupItem item;
	
	OpenFirstLinkListener(FeedAdapter adapter, ActionGroupItem item){
		this.adapter = adapter;
		this.item = item;
	}
	
	public final void onClick(View v) {
		ActionDispatcher.dispatch(this.adapter.activity, this.item.content.action, null);
		WeShopPersonalCenterView.setPendingLogin(this.adapter.view, true);
	}
}
