package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of a content list: its status, the notice shown above it, its paging, the list's own
 * actions (its categories), and its entries: items, or image rows when it has no items.
 */
public final class ListInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public HtmlResult status;
	public String notice;
	public Paging paging = new Paging();
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public ArrayList<ListItem> items = new ArrayList<ListItem>();
	public ArrayList<ListRow> rows = new ArrayList<ListRow>();

	public ListInfo(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		notice = node.getString("Notice");
		if (node.getElement("Paging") != null) paging.pageCount = node.getElement("Paging").getInt("PageCount");
		for (ResponseNode action : node.getElements("ActionItem")) actions.add(new ActionItem(action));
		for (ResponseNode item : node.getElements("ListItem")) items.add(new ListItem(item));
		for (ResponseNode row : node.getElements("ListRow")) rows.add(new ListRow(row));
	}

	/** The list's page count. */
	public static final class Paging implements Serializable {
		private static final long serialVersionUID = 1L;

		public int pageCount;
	}
}
