/*
 * Parses a comment-page reply: status from StatusInfo, paging from PageInfo, then each Comment
 * child as a CommentItem, in order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a comment list: status, paging and the comments.
 */
public final class CommentListResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public HtmlResult status;
	public PageInfo pageInfo;
	public ArrayList<CommentItem> comments = new ArrayList<CommentItem>();

	CommentListResult(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		pageInfo = new PageInfo(node.getElement("PageInfo"));
		// Without Comment children the list stays empty.
		for (ResponseNode comment : node.getElements("Comment")) {
			comments.add(new CommentItem(comment));
		}
	}
}
