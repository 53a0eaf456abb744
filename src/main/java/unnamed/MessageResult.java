package unnamed;

/**
 * The reply to a sent message: its status and the message as stored.
 */
public final class MessageResult {
	public HtmlResult status;
	public MessageHistoryItem message;

	MessageResult(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		message = new MessageHistoryItem(HomePage.part(node, "Message"));
	}
}
