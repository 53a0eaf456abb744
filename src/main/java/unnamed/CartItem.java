package unnamed;

import java.io.Serializable;

/**
 * A row of the checkout list: a seller's remark row (name set, with the seller's subtotal as
 * price) or one of the seller's lines.
 */
public final class CartItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public String name;
	public String price;
	public String title;
	public int count;
	public String subtitle;
	public Price detail;
	public boolean hasExtra;
	/** The seller's index: its freight rows in the view's extraItems, its remark in remarks. */
	public int extraKey;
	public int tipType;
	public String tip;
	public int statusType;
	public String status;

	public CartItem() {
	}

	CartItem(ResponseNode node) {
		title = node.getString("Title");
		count = node.getInt("Count");
		subtitle = node.getString("Subtitle");
		detail = new Price(node.getElement("Price"));
		tip = node.getString("Tip");
		tipType = tip.equals("") ? 0 : 1;
		status = node.getString("Status");
		statusType = status.equals("") ? 0 : 1;
	}
}
