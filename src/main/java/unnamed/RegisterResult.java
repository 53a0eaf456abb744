package unnamed;

/**
 * The reply to an automatic registration: the new account's login string and credentials.
 */
public final class RegisterResult {
	public HtmlResult status;
	public String session;
	public String username;
	public String password;

	public RegisterResult(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		session = node.getString("LoginStr");
		username = node.getString("UserName");
		password = node.getString("Password");
	}
}
