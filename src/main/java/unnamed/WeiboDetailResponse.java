package unnamed;

/**
 * A post's detail page: the post, the first page of its reposts and of its comments, and the
 * actions of its comment and repost buttons (null when the post takes none).
 */
public final class WeiboDetailResponse {
	public WeiboDetailContent content;
	public WeiboReplyList reposts;
	public WeiboReplyList comments;
	public ActionItem commentAction;
	public ActionItem repostAction;

	public WeiboDetailResponse(ResponseNode node) {
		if (node.getElement("Weibo") != null) content = new WeiboDetailContent(node.getElement("Weibo"));
		if (node.getElement("Reposts") != null) reposts = new WeiboReplyList(node.getElement("Reposts"));
		if (node.getElement("Comments") != null) comments = new WeiboReplyList(node.getElement("Comments"));
		if (node.getElement("CommentAction") != null) commentAction = new ActionItem(node.getElement("CommentAction").getElement("ActionItem"));
		if (node.getElement("RepostAction") != null) repostAction = new ActionItem(node.getElement("RepostAction").getElement("ActionItem"));
	}
}
