package unnamed;

/**
 * The reply of the add-receiver request: the new receiver's id.
 */
public final class ReceiverResponse {
	public HtmlResult status;
	public int receiverId;

	public ReceiverResponse(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		receiverId = node.getInt("ReceiverID");
	}
}
