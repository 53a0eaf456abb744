/*
 * On completion, sets result code 1 on the finish view's host activity for its caller to receive.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopFinishView;

public final class FinishListener implements DoneCallback {

	private WeShopFinishView view;
	
	public FinishListener(WeShopFinishView view) {
		this.view = view;
	}

	@Override
	public final void onDone() {
		WeShopFinishView.getHostActivity(this.view).setResult(1);
	}

}
