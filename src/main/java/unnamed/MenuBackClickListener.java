package unnamed;

import android.view.View;

/**
 * The menu's Back row: closes the menu and the screen.
 */
final class MenuBackClickListener implements View.OnClickListener {
	private MenuAdapter adapter;

	MenuBackClickListener(MenuAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		adapter.menuBar.toggle();
		adapter.activity.finish();
	}
}
