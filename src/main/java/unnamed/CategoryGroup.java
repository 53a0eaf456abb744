/*
 * Parses a category node into its id, its name and one CategoryItem for each Item child, in the
 * order the children come.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A top category of the shop, with its sub-categories.
 */
public final class CategoryGroup implements Serializable {
	private static final long serialVersionUID = 1L;

	public long id;
	public String name;
	public ArrayList<CategoryItem> children = new ArrayList<CategoryItem>();

	CategoryGroup(ResponseNode node) {
		// The "0" prefix lets an empty ID parse as 0, and "42" becomes "042", which parses as 42.
		id = Long.parseLong("0" + node.getString("ID"));
		name = node.getString("Name");
		for (ResponseNode child : node.getElements("Item")) {
			children.add(new CategoryItem(child));
		}
	}
}
