package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A goods item in a list: its pictures, title, price and the action that opens it.
 */
public final class ItemInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public ArrayList<String> images = new ArrayList<String>();
	public String title;
	public PriceInfo price;
	public ActionItem action;

	ItemInfo(ResponseNode node) {
		for (ResponseNode image : node.getElements("Image")) {
			images.add(image.text);
		}
		title = node.getString("Title");
		price = new PriceInfo(node.getString("Currency"), node.getString("Price"));
		ResponseNode actionNode = node.getElement("ActionItem");
		action = actionNode == null ? new ActionItem() : new ActionItem(actionNode);
	}
}
