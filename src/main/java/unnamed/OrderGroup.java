/*
 * Builds one order of the order list from a response node: its id, title, status text, total price
 * and seller, then each ActionItem and Goods child in reply order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One order of the order list: its goods, status, total and the actions it offers.
 */
public final class OrderGroup {
	public long id;
	public String title;
	public String statusText;
	public Price totalPrice;
	public long sellerUid;
	public List<ActionItem> actions = new ArrayList<ActionItem>();
	public List<OrderItemDetail> goods = new ArrayList<OrderItemDetail>();

	OrderGroup(ResponseNode node) {
		// The "0" prefix turns an empty ID into 0, so "" gives 0 and "42" gives 42; SellerUID
		// below is read the same way.
		id = Long.parseLong("0" + node.getString("ID"));
		title = node.getString("Title");
		statusText = node.getString("StatusText");
		totalPrice = new Price(node.getElement("TotalPrice"));
		sellerUid = Long.parseLong("0" + node.getString("SellerUID"));
		for (ResponseNode action : node.getElements("ActionItem")) {
			actions.add(new ActionItem(action));
		}
		for (ResponseNode item : node.getElements("Goods")) {
			goods.add(new OrderItemDetail(item));
		}
	}
}
