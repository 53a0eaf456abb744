package unnamed;

/**
 * The reply to a phone login: the status and the shop's user token.
 */
public final class LoginResult {
	public HtmlResult status;
	public String token;

	public LoginResult(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		token = node.getString("Token");
	}
}
