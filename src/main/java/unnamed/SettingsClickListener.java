/*
 * Menu row handler that starts LocalSettingsActivity from the options list activity each time the
 * row is clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2715364.LocalSettingsActivity;

final class SettingsClickListener implements View.OnClickListener {
	private OptionListAdapter adapter;

	SettingsClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, LocalSettingsActivity.class);
		adapter.activity.startActivity(intent);
	}
}
