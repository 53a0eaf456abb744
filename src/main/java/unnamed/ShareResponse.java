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
	/** A share's page and what WeChat shows of it. */
	public String shareUrl;
	public String imageUrl;
	public String description;
	public ArrayList<FormField> fields = new ArrayList<FormField>();
	public List<ActionItem> actions = new ArrayList<ActionItem>();

	public ShareResponse(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		title = node.getString("Title");
		actionExtra = node.getString("ActionExtra");
		shareUrl = node.getString("ShareUrl");
		imageUrl = node.getString("ImageUrl");
		description = node.getString("Description");
		for (ResponseNode field : node.getElements("Field")) {
			fields.add(new FormField(field));
		}
		for (ResponseNode action : node.getElements("ActionItem")) {
			actions.add(new ActionItem(action));
		}
	}
}
