package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A card of the user centre: a user, with the items of an order and of their goods.
 */
public final class ActionGroupItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public UserInfoResult.UserInfo user;
	public Section orderSection;
	public Section goodsSection;

	/** A titled list of items, with the action of the whole section. */
	public static final class Section implements Serializable {
		private static final long serialVersionUID = 1L;

		public String title;
		public ActionItem action;
		public List<ItemInfo> items = new ArrayList<ItemInfo>();

		Section(ResponseNode node) {
			title = node.getString("Title");
			action = node.getElement("ActionItem") == null ? new ActionItem() : new ActionItem(node.getElement("ActionItem"));
			for (ResponseNode item : node.getElements("Item")) {
				items.add(new ItemInfo(item));
			}
		}
	}

	ActionGroupItem(ResponseNode node) {
		if (node.getElement("User") != null) user = new UserInfoResult.UserInfo(node.getElement("User"));
		if (node.getElement("OrderSection") != null) orderSection = new Section(node.getElement("OrderSection"));
		if (node.getElement("GoodsSection") != null) goodsSection = new Section(node.getElement("GoodsSection"));
	}
}
