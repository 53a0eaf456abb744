package unnamed;

/**
 * The reply to binding the device's push token.
 */
public final class BindRequest {
	public HtmlResult result;

	public BindRequest(ResponseNode node) {
		result = new HtmlResult(node.getElement("StatusInfo"));
	}
}
