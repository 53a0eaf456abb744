package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * An order's detail: its goods rows and summary row, the order's own actions (cancel, the second
 * action) and its pay action.
 */
public final class OrderInfo {
	/** The summary row's texts. */
	public static final class Summary {
		public String orderId;
		public String createTime;
		public String totalAmount;
	}

	/** The delivery line of the summary row. */
	public static final class Delivery {
		public String label;
		public String fee;
	}

	public HtmlResult status;
	public String statusText;
	public List<ActionItem> actions = new ArrayList<ActionItem>();
	public ActionItem payAction;
	public List<OrderItemDetail> items = new ArrayList<OrderItemDetail>();
	public Summary summary = new Summary();
	public Delivery delivery = new Delivery();

	OrderInfo(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		statusText = node.getString("StatusText");
		for (ResponseNode action : node.getElements("ActionItem")) {
			actions.add(new ActionItem(action));
		}
		if (node.getElement("PayAction") != null) payAction = new ActionItem(node.getElement("PayAction"));
		for (ResponseNode item : node.getElements("Item")) {
			items.add(new OrderItemDetail(item));
		}
		ResponseNode part = node.getElement("Summary");
		if (part != null) {
			summary.orderId = part.getString("OrderID");
			summary.createTime = part.getString("CreateTime");
			summary.totalAmount = part.getString("TotalAmount");
		}
		part = node.getElement("Delivery");
		if (part != null) {
			delivery.label = part.getString("Label");
			delivery.fee = part.getString("Fee");
		}
	}
}
