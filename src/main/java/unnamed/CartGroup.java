/*
 * Builds one seller's group from a response node: its ID, Name and Info, then one CartRow for each
 * Line child, in the order they appear.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One seller's lines in the cart.
 */
public final class CartGroup implements Serializable {
	/**
	 * A fixed version keeps serialized groups readable across builds of this class.
	 */
	private static final long serialVersionUID = 1L;

	public int groupId;
	public String groupName;
	public String groupInfo;
	public List<CartRow> items = new ArrayList<CartRow>();

	CartGroup(ResponseNode node) {
		groupId = node.getInt("ID");
		groupName = node.getString("Name");
		groupInfo = node.getString("Info");
		// A group with no Line children keeps an empty item list.
		for (ResponseNode line : node.getElements("Line")) {
			items.add(new CartRow(line));
		}
	}
}
