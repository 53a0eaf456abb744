/*
 * Parses the receiver-list reply: the status comes from its StatusInfo element and one
 * ReceiverInfo from each Receiver element, in order. hasData is true only when at least one
 * receiver was read.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The reply of the receiver-list request: the user's receivers.
 */
public final class AddressData implements Serializable {
	private static final long serialVersionUID = 1L;

	public HtmlResult status;
	public boolean hasData;
	public List<ReceiverInfo> receivers = new ArrayList<ReceiverInfo>();

	public AddressData(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		for (ResponseNode receiver : node.getElements("Receiver")) {
			receivers.add(new ReceiverInfo(receiver));
		}
		hasData = !receivers.isEmpty();
	}
}
