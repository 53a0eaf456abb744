package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An action's form page ("ApiFormShowList"): its fields, the actions it runs and the parameters
 * those actions carry.
 */
public final class ShareResponse implements Serializable {
	private static final long serialVersionUID = 1L;

	public HtmlResult status;
	public String title;
	public String actionExtra;
	public ArrayList<ActionItem2> fields = new ArrayList<ActionItem2>();
	public List<ActionItem> actions = new ArrayList<ActionItem>();

	public ShareResponse(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		title = node.getString("Title");
		actionExtra = node.getString("ActionExtra");
		for (ResponseNode field : node.getElements("Field")) {
			fields.add(new ActionItem2(field));
		}
		for (ResponseNode action : node.getElements("ActionItem")) {
			actions.add(new ActionItem(action));
		}
	}
}
