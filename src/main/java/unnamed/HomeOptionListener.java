package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2715364.main;

/**
 * Option menu row of type 1: back to the start page, closing the screens above it.
 */
final class HomeOptionListener implements View.OnClickListener {
	private OptionListAdapter owner;

	HomeOptionListener(OptionListAdapter owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(owner.activity, main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		owner.activity.startActivity(intent);
	}
}
