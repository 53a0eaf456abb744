package unnamed;

import java.util.ArrayList;

/**
 * One page of the user's orders, with the number of pages there are.
 */
public final class OrderListResult {
	public HtmlResult status;
	public int pageCount;
	public ArrayList<OrderGroup> orders = new ArrayList<OrderGroup>();

	OrderListResult(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		pageCount = node.getInt("PageCount");
		for (ResponseNode order : node.getElements("Order")) {
			orders.add(new OrderGroup(order));
		}
	}
}
