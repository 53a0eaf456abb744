package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The logistics of an order: its parcels (filters) and the entries of the chosen one.
 */
public final class LogisticResult implements Serializable {
	private static final long serialVersionUID = 1L;

	/** The filters and entries. */
	public static final class Data implements Serializable {
		private static final long serialVersionUID = 1L;

		public List<ActionItem> filters = new ArrayList<ActionItem>();
		public List<LogisticItem> items = new ArrayList<LogisticItem>();
	}

	public HtmlResult status;
	public Data data = new Data();

	LogisticResult(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		for (ResponseNode filter : node.getElements("Filter")) {
			ActionItem item = new ActionItem(filter);
			item.selected = filter.getBoolean("Selected");
			data.filters.add(item);
		}
		for (ResponseNode item : node.getElements("Item")) {
			data.items.add(new LogisticItem(item));
		}
	}
}
