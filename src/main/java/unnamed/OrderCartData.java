package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The reply of the checkout request for some cart lines: the lines by seller, the goods total and
 * the user's default receiver.
 */
public final class OrderCartData implements Serializable {
	private static final long serialVersionUID = 1L;

	public HtmlResult status;
	public String cartId;
	public String orderIdentity;
	public boolean hasReceiver;
	/** The receiver that the order goes to, or null. */
	public ReceiverInfo receiver;
	/** The header's action, or null. */
	public ActionItem action;
	public double goodsTotal;
	public String extraParams;
	/** The rows of the list, seller by seller. */
	public ArrayList<CartItem> items = new ArrayList<CartItem>();
	public ArrayList<Integer> sellerIds = new ArrayList<Integer>();

	public OrderCartData(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		cartId = node.getString("CartID");
		orderIdentity = node.getString("OrderIdentity");
		hasReceiver = node.getBoolean("HasReceiver");
		if (node.getElement("Receiver") != null) receiver = new ReceiverInfo(node.getElement("Receiver"));
		if (node.getElement("ActionItem") != null) action = new ActionItem(node.getElement("ActionItem"));
		goodsTotal = Double.parseDouble(node.getString("GoodsTotal").equals("") ? "0" : node.getString("GoodsTotal"));
		extraParams = node.getString("ExtraParams");
		for (ResponseNode seller : node.getElements("Seller")) {
			int key = sellerIds.size();
			sellerIds.add(seller.getInt("ID"));
			CartItem line = null;
			for (ResponseNode each : seller.getElements("Item")) {
				line = new CartItem(each);
				items.add(line);
			}
			if (line != null) {
				line.hasExtra = true;
				line.extraKey = key;
			}
			CartItem remark = new CartItem();
			remark.name = seller.getString("Name");
			remark.price = seller.getString("Subtotal");
			remark.extraKey = key;
			items.add(remark);
		}
	}
}
