/*
 * Makes the same toggleSoftInput call as SoftInputShowTask. Each run flips the keyboard between
 * shown and hidden, depending on its current state.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;

import cn.zhui.client2715364.view.WeShopShopHomeView;

import java.util.TimerTask;

public final class SoftInputToggleTask extends TimerTask {
	private WeShopShopHomeView view;

	public SoftInputToggleTask(WeShopShopHomeView paramWeShopShopHomeView) {
		this.view = paramWeShopShopHomeView;
	}

	@Override
	public final void run() {
		((InputMethodManager) WeShopShopHomeView.getActivity(this.view).getSystemService(
				"input_method")).toggleSoftInput(0, 2);
	}
}
