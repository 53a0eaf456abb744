package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The reply of the freight request: each seller's freight to the receiver.
 */
public final class FreightResult {
	public HtmlResult status;
	public List<FreightItem> items = new ArrayList<FreightItem>();

	public FreightResult(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		for (ResponseNode freight : node.getElements("Freight")) {
			items.add(new FreightItem(freight));
		}
	}
}
