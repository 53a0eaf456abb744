/*
 * Builds the shop home data from a ResponseNode. The status comes from StatusInfo and the name
 * from ShopName.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The shop home index: its status and the shop's category tree.
 */
public final class ShopHomeResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public HtmlResult status;
	public String shopName;
	public ArrayList<CategoryGroup> categories = new ArrayList<CategoryGroup>();

	public ShopHomeResult(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		shopName = node.getString("ShopName");
		// Adds one CategoryGroup per Category element, in the reply's order; with none, the list
		// stays empty.
		for (ResponseNode group : node.getElements("Category")) {
			categories.add(new CategoryGroup(group));
		}
	}
}
