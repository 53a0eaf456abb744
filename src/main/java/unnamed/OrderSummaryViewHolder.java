package unnamed;

import android.widget.TextView;

/**
 * The views of the order detail's summary row.
 */
final class OrderSummaryViewHolder {
	TextView orderIdView;
	TextView createDateView;
	TextView amountView;
	TextView deliveryLabelView;
	TextView deliveryAmountView;

	OrderSummaryViewHolder(OrderDetailAdapter adapter) {
	}
}
