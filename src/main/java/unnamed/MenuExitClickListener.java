package unnamed;

import android.view.View;

/**
 * The menu's Exit row: closes every screen of the app.
 */
final class MenuExitClickListener implements View.OnClickListener {
	private MenuAdapter adapter;

	MenuExitClickListener(MenuAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		adapter.activity.finishAffinity();
	}
}
