/*
 * Menu row handler that returns to the main activity. CLEAR_TOP with SINGLE_TOP closes the
 * activities above an existing main instance and reuses that instance rather than creating a new
 * one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2715364.main;

final class MainLaunchListener implements View.OnClickListener {
	private ImageViewerMenuAdapter adapter;

	MainLaunchListener(ImageViewerMenuAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.adapter.context, main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		this.adapter.context.startActivity(intent);
	}
}
