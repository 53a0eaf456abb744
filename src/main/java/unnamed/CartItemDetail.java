package unnamed;

/**
 * A seller's freight: state -1 or 0 with a note (no freight for the region, or none needed), 1
 * with a fee.
 */
public final class CartItemDetail {
	public int state;
	public String text;
	public Price fee;

	CartItemDetail(ResponseNode node) {
		state = node.getInt("State");
		text = node.getString("Text");
		if (node.getElement("Fee") != null) fee = new Price(node.getElement("Fee"));
	}
}
