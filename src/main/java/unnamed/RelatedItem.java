package unnamed;

import java.io.Serializable;

/**
 * An item shown under another one's detail, with the action that opens it.
 */
public final class RelatedItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public String title;
	public ActionItem action;

	RelatedItem(ResponseNode node) {
		title = node.getString("Title");
		action = WeShopItemInfo.action(node);
	}
}
