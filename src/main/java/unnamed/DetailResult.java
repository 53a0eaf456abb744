package unnamed;

/**
 * The reply of a follow or check-in request: its status, the home page's parameters to fetch it
 * again, and the check-in's info; each null when the reply has none.
 */
public final class DetailResult {
	public HtmlResult status;
	public String cursor;
	public String info;

	DetailResult(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		if (node.getElement("Cursor") != null) cursor = node.getString("Cursor");
		if (node.getElement("Info") != null) info = node.getString("Info");
	}
}
