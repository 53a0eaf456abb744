package unnamed;

import java.util.Locale;

/**
 * Shows a price with two decimals; text that is no number stays as it is.
 */
final class PriceFormatter {
	static String format(String price) {
		try {
			return String.format(Locale.US, "%.2f", Double.parseDouble(price));
		} catch (NumberFormatException e) {
			return price;
		}
	}
}
