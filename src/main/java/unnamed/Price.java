package unnamed;

import java.io.Serializable;

/**
 * An amount of money as the server sends it: its value and currency symbol.
 */
public final class Price implements Serializable {
	private static final long serialVersionUID = 1L;

	public String amount;
	public String symbol;

	Price(ResponseNode node) {
		amount = node.getString("Value");
		symbol = node.getString("Symbol");
	}

	/** The symbol and the value with two decimals, e.g. "\u00a512.50". */
	public String format() {
		return symbol + String.format("%.2f", Double.valueOf(amount.equals("") ? "0" : amount));
	}
}
