package unnamed;

import android.widget.TextView;

/**
 * The views of one row of the city list.
 */
final class CityViewHolder {
	TextView textView;

	CityViewHolder(CityListAdapter adapter) {
	}
}
