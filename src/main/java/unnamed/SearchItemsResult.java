package unnamed;

import java.util.ArrayList;

/**
 * One page of the shop's items: status, paging and the items.
 */
public final class SearchItemsResult {
	public HtmlResult a;
	public PageInfo b;
	public ArrayList<ItemInfo> c = new ArrayList<ItemInfo>();

	public SearchItemsResult(ResponseNode node) {
		a = new HtmlResult(node.getElement("StatusInfo"));
		b = new PageInfo(node.getElement("PageInfo"));
		for (ResponseNode item : node.getElements("Item")) {
			c.add(new ItemInfo(item));
		}
	}
}
