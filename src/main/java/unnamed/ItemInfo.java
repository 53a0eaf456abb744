package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A goods item: its images, title, price and the action that opens it.
 */
public final class ItemInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public static final class Price implements Serializable {
		private static final long serialVersionUID = 1L;
		public String text;

		public String getText() {
			return text;
		}
	}

	public ArrayList images = new ArrayList();
	public String title;
	public Price price = new Price();
	public ActionItem action;

	ItemInfo(ResponseNode node) {
		for (ResponseNode image : node.getElements("Image")) images.add(image.text.trim());
		title = node.getString("Title");
		price.text = node.getString("Price");
		action = new ActionItem(HomePage.part(node, "ActionItem"));
	}
}
