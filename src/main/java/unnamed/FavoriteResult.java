package unnamed;

/**
 * The reply to a favourite or unfavourite: the user whose mark was added or removed.
 */
public final class FavoriteResult {
	public HtmlResult status;
	public FavoriteUser user;

	FavoriteResult(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		ResponseNode userNode = node.getElement("FavoriteUser");
		if (userNode != null) user = new FavoriteUser(userNode);
	}
}
