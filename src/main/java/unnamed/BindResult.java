package unnamed;

/**
 * The reply to binding the device's push token.
 */
public final class BindResult {
	public HtmlResult result;

	public BindResult(ResponseNode node) {
		result = new HtmlResult(node.getElement("StatusInfo"));
	}
}
