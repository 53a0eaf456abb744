package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import cn.zhui.client2715364.OptionListActivity;

/**
 * Menu row shown by OptionListAdapter; type picks the click listener attached to the row.
 * An entry of a content list is a ListItem too: its title, description, image, actions and extra.
 */
public final class ListItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public ListItem(OptionListActivity activity, String str, int type) {
		this.title = str;
		this.type = type;
	}

	ListItem(ResponseNode node) {
		title = node.getString("Title");
		description = node.getString("Description");
		image = node.getString("Image");
		for (ResponseNode action : node.getElements("ActionItem")) actions.add(new ActionItem(action));
		if (node.getElement("MapItem") != null) detail.mapItem = new MapItem(node.getElement("MapItem"));
		ResponseNode extraNode = node.getElement("Extra");
		if (extraNode != null) {
			extra = new Extra();
			extra.type = extraNode.getInt("Type");
			ResponseNode productNode = extraNode.getElement("Product");
			if (productNode != null) {
				extra.product.image = productNode.getString("Image");
				extra.product.title = productNode.getString("Title");
				extra.product.price = productNode.getString("Price");
				extra.product.originalPrice = productNode.getString("OriginalPrice");
			}
		}
	}

	public String title = "";
	int type = 0;
	public String description = "";
	public String image = "";
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public Extra extra;
	/** Where a map list's entry stands, and its place's card. */
	public Detail detail = new Detail();

	/** The action that a tap opens: the default one, else the first; null when it has none. */
	public ActionItem defaultAction() {
		for (ActionItem action : actions) {
			if (action.isDefault) return action;
		}
		return actions.isEmpty() ? null : actions.get(0);
	}

	/** What kind of entry it is (1: a product) and the product it shows. */
	public static final class Extra implements Serializable {
		private static final long serialVersionUID = 1L;

		public int type;
		public Product product = new Product();
	}

	public static final class Product implements Serializable {
		private static final long serialVersionUID = 1L;

		public String image = "";
		public String title = "";
		public String price = "";
		public String originalPrice = "";
	}

	public static final class Detail implements Serializable {
		private static final long serialVersionUID = 1L;

		public MapItem mapItem = new MapItem();
	}
}
