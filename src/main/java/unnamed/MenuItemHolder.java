package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a menu row.
 */
final class MenuItemHolder {
	ImageView icon;
	TextView title;

	MenuItemHolder(MenuAdapter adapter) {
	}
}
