package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a category row of the grid.
 */
final class CategoryHolder {
	TextView nameView;
	ImageView iconView;

	CategoryHolder(CategoryAdapter adapter) {
	}
}
