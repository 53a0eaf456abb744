/*
 * On every click it finishes the WeShopArgueActivity it was built with, without setting a result
 * first.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.WeShopArgueActivity;

public final class BackClickListener implements View.OnClickListener {
	private WeShopArgueActivity activity;

	public BackClickListener(WeShopArgueActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		this.activity.finish();
	}
}
