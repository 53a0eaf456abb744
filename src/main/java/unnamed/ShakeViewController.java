/*
 * Holds a CShakeView and asks the shake handler it exposes to refresh.
 */
package unnamed;

import cn.zhui.client2715364.view.CShakeView;

public class ShakeViewController
{

	public final CShakeView shakeView;

	public ShakeViewController(final CShakeView shakeView) {
		this.shakeView = shakeView;
	}


	public void refreshShake() {
		CShakeView.getShakeHandler(shakeView).refresh();
	}
}
