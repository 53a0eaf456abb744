package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a category row of the gallery.
 */
final class CategoryItemHolder {
	TextView title;
	ImageView icon;

	CategoryItemHolder(CategoryListAdapter adapter) {
	}
}
