package unnamed;

import android.view.View;

/**
 * The menu's Exit row: closes every screen of the app.
 */
final class MenuOption105ClickListener implements View.OnClickListener {
	private MenuAdapter adapter;

	MenuOption105ClickListener(MenuAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		adapter.activity.finishAffinity();
	}
}
