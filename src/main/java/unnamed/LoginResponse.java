package unnamed;

/**
 * The reply to a login, a registration or a change of user name: the status and the login string.
 */
public final class LoginResponse {
	public HtmlResult result;
	public String loginStr;

	public LoginResponse(ResponseNode node) {
		result = new HtmlResult(node.getElement("StatusInfo"));
		loginStr = node.getString("LoginStr");
	}
}
