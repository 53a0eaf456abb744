package unnamed;

import java.io.Serializable;

/**
 * A price with its currency symbol.
 */
public final class PriceInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public String symbol;
	public String value;

	PriceInfo(String symbol, String value) {
		this.symbol = symbol;
		this.value = value;
	}

	/** The price as shown: the symbol before the value. */
	public CharSequence getText() {
		return symbol + value;
	}
}
