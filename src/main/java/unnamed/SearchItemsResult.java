package unnamed;

import java.util.ArrayList;

/**
 * One page of the shop's items: status, paging and the items.
 */
public final class SearchItemsResult {
	public HtmlResult status;
	public PageInfo pageInfo;
	public ArrayList<ItemInfo> items = new ArrayList<ItemInfo>();

	public SearchItemsResult(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		pageInfo = new PageInfo(node.getElement("PageInfo"));
		for (ResponseNode item : node.getElements("Item")) {
			items.add(new ItemInfo(item));
		}
	}
}
