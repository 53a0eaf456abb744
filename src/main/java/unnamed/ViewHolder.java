package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of an option menu row.
 */
final class ViewHolder {
	TextView label;
	ImageView icon;

	ViewHolder(OptionListAdapter adapter) {
	}
}
