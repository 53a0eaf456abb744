/*
 * Parses the status, then each MessageLast element into a MessageLastItem in document order, then
 * the page count from the Paging part.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A page of the latest message per conversation, newest conversation first.
 */
public final class MessageLastResult {
	public static final class Paging {
		public int pageCount;
	}

	public HtmlResult status;
	/**
	 * A raw list of MessageLastItem, so readers cast each element.
	 */
	public ArrayList messages = new ArrayList();
	public Paging paging = new Paging();

	MessageLastResult(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		for (ResponseNode message : node.getElements("MessageLast")) messages.add(new MessageLastItem(message));
		paging.pageCount = HomePage.part(node, "Paging").getInt("PageCount");
	}
}
