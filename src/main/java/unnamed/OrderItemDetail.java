package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One goods entry of an order. In the order list: its image, name, item id and order id; in the
 * order detail also its product, tag, specs, price, count and actions. A detail entry without a
 * product stands for the order's summary row.
 */
public final class OrderItemDetail {
	public String imageUrl;
	public String name;
	public long itemId;
	public long orderId;
	public Object product;
	public String imagePath;
	public String tag;
	public String description;
	public String specs;
	public Price price;
	public int count;
	public List<ActionItem> actions = new ArrayList<ActionItem>();

	OrderItemDetail(ResponseNode node) {
		imageUrl = imagePath = node.getString("ImageUrl");
		name = description = node.getString("Name");
		itemId = Long.parseLong("0" + node.getString("ItemID"));
		orderId = Long.parseLong("0" + node.getString("OrderID"));
		product = node.getString("Product").equals("") ? null : node.getString("Product");
		tag = node.getString("Tag");
		specs = node.getString("Specs");
		price = node.getElement("Price") == null ? null : new Price(node.getElement("Price"));
		count = node.getInt("Count");
		for (ResponseNode action : node.getElements("ActionItem")) {
			actions.add(new ActionItem(action));
		}
	}
}
