/*
 * Button handler for the type 11 card: it dispatches the current item's first action through
 * ActionDispatcher with the shake view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.CShakeView;

final class ShakeFirstClickListener implements View.OnClickListener {
	private ShakeUiUpdater updater;
	
	ShakeFirstClickListener(ShakeUiUpdater updater) {
		this.updater = updater;
	}
	
	@Override public final void onClick(View view) {
		ActionDispatcher.dispatch(CShakeView.getActivity(this.updater.shakeView), CShakeView.getCurrentItem(this.updater.shakeView).actions.get(0), null);
	}
}
