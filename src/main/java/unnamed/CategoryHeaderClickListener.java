package unnamed;

import android.view.View;

/**
 * The panel's "categories" header: closes the panel.
 */
final class CategoryHeaderClickListener implements View.OnClickListener {
	private CategoryPanel panel;

	CategoryHeaderClickListener(CategoryPanel panel) {
		this.panel = panel;
	}

	public final void onClick(View v) {
		this.panel.hide();
	}
}
