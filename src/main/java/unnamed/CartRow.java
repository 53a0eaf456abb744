package unnamed;

import java.io.Serializable;

/**
 * A row of the cart list: a seller's header (name set) or one of its lines.
 */
public final class CartRow implements Serializable {
	private static final long serialVersionUID = 1L;

	public int groupId;
	public String name;
	public String groupInfo;
	/** The line's id in the cart. */
	public int id;
	public String title;
	public String price;
	public int count;

	public CartRow() {
	}

	CartRow(ResponseNode node) {
		id = node.getInt("ID");
		title = node.getString("Title");
		price = node.getString("Price");
		count = node.getInt("Count");
	}
}
