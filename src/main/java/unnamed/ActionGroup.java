package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A group of the start page's actions, named by its id in ACTIONGROUP links.
 */
public final class ActionGroup implements Serializable {
	private static final long serialVersionUID = 1L;

	public int id;
	public List<ActionItem> items = new ArrayList<ActionItem>();

	ActionGroup(ResponseNode node) {
		id = node.getInt("ID");
		for (ResponseNode item : node.getElements("ActionItem")) {
			items.add(new ActionItem(item));
		}
	}
}
