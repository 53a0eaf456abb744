package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The reply of the order confirmation: the item, the user's receiver (when there is one), the
 * prices and what the submit sends back.
 */
public final class OrderResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public HtmlResult status;
	/** Whether the user has any receiver. */
	public boolean hasAddress;
	/** The receiver that the order goes to, or null. */
	public ReceiverInfo address;
	/** The action of the address row, or null. */
	public ActionItem addressAction;
	public String orderIdentity;
	public List<OrderItem> orderItems = new ArrayList<OrderItem>();
	public double freight;
	public double discount;
	public String deliver;
	public String buyComment;

	public OrderResult(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		hasAddress = node.getBoolean("HasAddress");
		if (node.getElement("Receiver") != null) address = new ReceiverInfo(node.getElement("Receiver"));
		if (node.getElement("ActionItem") != null) addressAction = new ActionItem(node.getElement("ActionItem"));
		orderIdentity = node.getString("OrderIdentity");
		for (ResponseNode item : node.getElements("Item")) {
			orderItems.add(new OrderItem(item));
		}
		freight = Double.parseDouble(node.getString("Freight").equals("") ? "0" : node.getString("Freight"));
		discount = Double.parseDouble(node.getString("Discount").equals("") ? "0" : node.getString("Discount"));
		deliver = node.getString("Deliver");
		buyComment = node.getString("BuyComment");
	}
}
