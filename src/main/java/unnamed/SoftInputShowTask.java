/*
 * A timer task that toggles the soft keyboard through the activity's InputMethodManager.
 * toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;

import cn.zhui.client2715364.view.WeShopShopHomeView;

import java.util.TimerTask;

public final class SoftInputShowTask extends TimerTask {
	private WeShopShopHomeView view;

	public SoftInputShowTask(WeShopShopHomeView paramWeShopShopHomeView) {
		this.view = paramWeShopShopHomeView;
	}

	@Override
	public final void run() {
		((InputMethodManager) WeShopShopHomeView.getActivity(this.view).getSystemService(
				"input_method")).toggleSoftInput(0, 2);
	}
}
