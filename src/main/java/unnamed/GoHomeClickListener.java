/*
 * Returns to the main activity. With CLEAR_TOP and SINGLE_TOP, an existing main instance is
 * brought forward and the activities above it are finished. That instance receives the intent in
 * onNewIntent instead of being recreated.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2715364.main;
import cn.zhui.client2715364.view.WeShopFinishView;

public final class GoHomeClickListener implements View.OnClickListener {

	private WeShopFinishView view;
	
	public GoHomeClickListener(WeShopFinishView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(WeShopFinishView.getHostActivity(view), main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		
		WeShopFinishView.getHostActivity(view).startActivity(intent);
	}

}
