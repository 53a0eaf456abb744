/*
 * Cancelling this task stops the shake view's shaker, which ShakeStartListener starts.
 */
package unnamed;

import cn.zhui.client2715364.view.CShakeView;

public final class ShakeStopListener implements CancellableTask {
	private CShakeView shakeView;
	
	public ShakeStopListener(CShakeView shakeView) {
		this.shakeView = shakeView;
	}

	@Override public final void cancel() {
		CShakeView.getShaker(this.shakeView).stop();
	}
}
