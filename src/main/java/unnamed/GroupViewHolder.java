package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * A category group row's views.
 */
final class GroupViewHolder {
	TextView title;
	ImageView arrow;

	GroupViewHolder(CategoryPanel panel) {
	}
}
