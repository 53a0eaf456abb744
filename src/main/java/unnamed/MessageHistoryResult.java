/*
 * Parses a conversation reply in this order: the status; then each Message element into a
 * MessageHistoryItem and each MessageUser into a MessageUserInfo, both in document order; then the
 * page and total counts.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A page of a conversation, newest message first, with the conversation's users.
 */
public final class MessageHistoryResult {
	public static final class Paging {
		public int pageCount;
		public int totalCount;
	}

	public HtmlResult status;
	/**
	 * Raw lists: messages holds MessageHistoryItem and users holds MessageUserInfo, so readers
	 * must cast.
	 */
	public ArrayList messages = new ArrayList();
	public ArrayList users = new ArrayList();
	public Paging paging = new Paging();

	MessageHistoryResult(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		for (ResponseNode message : node.getElements("Message")) messages.add(new MessageHistoryItem(message));
		for (ResponseNode user : node.getElements("MessageUser")) users.add(new MessageUserInfo(user));
		// Both counts are read from this single Paging node returned by HomePage.part.
		ResponseNode part = HomePage.part(node, "Paging");
		paging.pageCount = part.getInt("PageCount");
		paging.totalCount = part.getInt("TotalCount");
	}
}
