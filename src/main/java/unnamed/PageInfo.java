package unnamed;

import java.io.Serializable;

/**
 * The paging of a list reply: the page sent and the number of pages.
 */
public final class PageInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public int currentPage;
	public int totalPages;

	PageInfo(ResponseNode node) {
		if (node == null) return;
		currentPage = node.getInt("CurrentPage");
		totalPages = node.getInt("PageCount");
	}
}
