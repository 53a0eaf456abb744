package unnamed;

import java.io.Serializable;

/**
 * An amount of money as the server gives it.
 */
public final class Price implements Serializable {
	private static final long serialVersionUID = 1L;

	public String amount;

	Price(ResponseNode node) {
		amount = node.getString("Amount");
	}

	/** The amount with the currency sign and two decimals, e.g. "\u00a512.50". */
	public String format() {
		return "\u00a5" + String.format("%.2f", Double.valueOf(amount.equals("") ? "0" : amount));
	}
}
