package unnamed;

/**
 * The freight of one seller.
 */
public final class FreightItem {
	public int sellerId;
	public CartItemDetail detail;

	FreightItem(ResponseNode node) {
		sellerId = node.getInt("SellerID");
		detail = new CartItemDetail(node);
	}
}
