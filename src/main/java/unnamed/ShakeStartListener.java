/*
 * When the detail is ready, starts the shake view's shaker.
 */
package unnamed;

import cn.zhui.client2715364.view.CShakeView;

public final class ShakeStartListener implements OnDetailReadyListener {
	private CShakeView shakeView;
	
	public ShakeStartListener(CShakeView shakeView) {
		this.shakeView = shakeView;
	}
	
	@Override public final void onDetailReady() {
		CShakeView.getShaker(this.shakeView).start();
	}
}
