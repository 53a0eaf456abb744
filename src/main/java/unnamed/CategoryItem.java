/*
 * Parses a sub-category node's ID and Name. An empty ID parses as 0 through the "0" prefix, and
 * "7" reads as "07", which is 7.
 */
package unnamed;

import java.io.Serializable;

/**
 * A sub-category of the shop.
 */
public final class CategoryItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public long id;
	public String name;

	CategoryItem(ResponseNode node) {
		id = Long.parseLong("0" + node.getString("ID"));
		name = node.getString("Name");
	}
}
