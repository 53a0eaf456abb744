package unnamed;

import android.widget.TextView;

/**
 * A category child row's views.
 */
final class ChildViewHolder {
	TextView title;

	ChildViewHolder(CategoryPanel panel) {
	}
}
