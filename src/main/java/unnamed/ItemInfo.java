package unnamed;

import java.io.Serializable;

/**
 * A goods item: its title and the action that opens it.
 */
public final class ItemInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public String title;
	public ActionItem action;

	ItemInfo(ResponseNode node) {
		title = node.getString("Title");
		action = node.getElement("ActionItem") == null ? new ActionItem() : new ActionItem(node.getElement("ActionItem"));
	}
}
