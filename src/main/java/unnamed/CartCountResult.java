package unnamed;

/**
 * The reply of the cart-count request.
 */
public final class CartCountResult {
	public HtmlResult status;
	public int count;

	public CartCountResult(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		count = node.getInt("Count");
	}
}
