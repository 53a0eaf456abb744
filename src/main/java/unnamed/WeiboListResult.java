/*
 * Parses a further page of reposts or comments. The status is built from StatusInfo on every
 * parse, while data and paging stay null when their elements are absent. Data wraps the Replies
 * element in a WeiboReplyList.
 */
package unnamed;

/**
 * A further page of a post's reposts or comments (ApiClient.loadWeiboList).
 */
public final class WeiboListResult {
	public HtmlResult status;
	public Data data;
	public Paging paging;

	WeiboListResult(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		if (node.getElement("Data") != null) data = new Data(node.getElement("Data"));
		if (node.getElement("Paging") != null) paging = new Paging(node.getElement("Paging"));
	}

	public static final class Data {
		public WeiboReplyList replies;

		Data(ResponseNode node) {
			replies = new WeiboReplyList(node.getElement("Replies"));
		}
	}

	public static final class Paging {
		public int page;

		Paging(ResponseNode node) {
			page = node.getInt("Page");
		}
	}
}
