package unnamed;

import android.view.View;

/**
 * The panel's side bar: closes the panel.
 */
final class CategoryToggleClickListener implements View.OnClickListener {
	private CategoryPanel panel;

	CategoryToggleClickListener(CategoryPanel panel) {
		this.panel = panel;
	}

	public final void onClick(View v) {
		this.panel.hide();
	}
}
