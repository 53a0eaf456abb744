/*
 * Toggles the menu bar and then dispatches the row's action on the adapter's activity. The menu is
 * handled before the new screen opens.
 */
package unnamed;

import android.view.View;

/**
 * Closes the menu and opens the row's action.
 */
final class MenuItemClickListener implements View.OnClickListener {
	private MenuAdapter adapter;
	private ActionItem item;

	MenuItemClickListener(MenuAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		adapter.menuBar.toggle();
		ActionDispatcher.dispatch(adapter.activity, item, null);
	}
}
