package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a goods row of the order detail.
 */
final class OrderItemViewHolder {
	ImageView imageView;
	TextView tagView;
	TextView descView;
	TextView specsView;
	TextView priceView;
	TextView countView;
	TextView firstActionView;
	TextView secondActionView;

	OrderItemViewHolder(OrderDetailAdapter adapter) {
	}
}
