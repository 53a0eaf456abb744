package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The reply of the cart request: the cart's lines, grouped by seller.
 */
public final class CartListResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public HtmlResult status;
	public ArrayList<CartGroup> groups = new ArrayList<CartGroup>();

	public CartListResult(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		for (ResponseNode group : node.getElements("Group")) {
			groups.add(new CartGroup(group));
		}
	}
}
