/*
 * Parses one page of the friend feed: the reply status, the paging numbers and a FriendDynamic per
 * entry element, in document order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of the friend feed: its paging and its entries.
 */
public final class FriendDynamicResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public static final class Paging implements Serializable {
		private static final long serialVersionUID = 1L;
		public int currentPage;
		public int nextPage;
		public int pageCount;
	}

	public HtmlResult status;
	public Paging paging = new Paging();
	public ArrayList items = new ArrayList();

	FriendDynamicResult(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		// The three paging numbers are read from the Paging part that HomePage.part returns, and
		// kept as parsed.
		ResponseNode part = HomePage.part(node, "Paging");
		paging.currentPage = part.getInt("CurrentPage");
		paging.nextPage = part.getInt("NextPage");
		paging.pageCount = part.getInt("PageCount");
		for (ResponseNode item : node.getElements("FriendDynamic")) {
			items.add(new FriendDynamic(item));
		}
	}
}
