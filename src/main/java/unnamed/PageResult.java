package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of items, as a shake gets it.
 */
public final class PageResult {
	public HtmlResult status;
	public List<PageItem> items = new ArrayList<PageItem>();

	PageResult(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		for (ResponseNode item : node.getElements("PageItem")) {
			items.add(new PageItem(item));
		}
	}
}
