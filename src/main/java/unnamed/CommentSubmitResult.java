package unnamed;

/**
 * The reply to a posted comment: the stored comment.
 */
public final class CommentSubmitResult {
	public HtmlResult status;
	public CommentItem comment;

	CommentSubmitResult(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		ResponseNode commentNode = node.getElement("Comment");
		if (commentNode != null) comment = new CommentItem(commentNode);
	}
}
