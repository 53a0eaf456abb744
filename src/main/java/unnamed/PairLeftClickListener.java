/*
 * On a tap on a row's left product, dispatches that product's action through the adapter's
 * activity. It then sets the view's pending-login flag, which PersonalCenterResultListener checks
 * on a 60234 result.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopPersonalCenterView;

final class PairLeftClickListener implements View.OnClickListener {
	private PairAdapter adapter;
	private ItemInfo item;
	
	PairLeftClickListener(PairAdapter adapter, ItemInfo item){
		this.adapter = adapter;
		this.item = item;
	}
	
	public final void onClick(View v) {
        ActionDispatcher.dispatch(this.adapter.activity, this.item.action, null);
	WeShopPersonalCenterView.setPendingLogin(this.adapter.view, true);
    }
}
