/*
 * Passes on only result code 4, as result 1 on the finish view's host activity; every other code
 * is ignored here.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopFinishView;

public final class FinishResultCodeListener implements ResultCodeListener {

	private WeShopFinishView view;
	
	public FinishResultCodeListener(WeShopFinishView view) {
		this.view = view;
	}

	@Override
	public final void onResultCode(int result) {
		if (result == 4) {
			WeShopFinishView.getHostActivity(this.view).setResult(1);
		}
	}

}
