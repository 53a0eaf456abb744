/*
 * On a tap on a row's right product, dispatches that product's action through the adapter's
 * activity. It then sets the pending-login flag that PersonalCenterResultListener checks on a
 * 60234 result.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopPersonalCenterView;

final class PairRightClickListener implements View.OnClickListener {
	private PairAdapter adapter;
	private ItemInfo item;
	
	PairRightClickListener(PairAdapter adapter, ItemInfo item){
		this.adapter = adapter;
		this.item = item;
	}
	
	public final void onClick(View v) {
        ActionDispatcher.dispatch(this.adapter.activity, this.item.action, null);
	WeShopPersonalCenterView.setPendingLogin(this.adapter.view, true);
    }
}
