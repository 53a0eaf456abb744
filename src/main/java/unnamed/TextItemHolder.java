package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a ModuleTextAdapter row.
 */
final class TextItemHolder {
	TextView title;
	TextView description;
	ImageView icon;

	TextItemHolder(ModuleTextAdapter adapter) {
	}
}
