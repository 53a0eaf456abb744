package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The person's list: its rows (actions) and the action of "more", null when there is no more.
 */
public final class PersonDetailListInfo {
	public List<ActionItem> items = new ArrayList<ActionItem>();
	public ActionItem moreAction;

	PersonDetailListInfo(ResponseNode node) {
		for (ResponseNode item : node.getElements("ActionItem")) items.add(new ActionItem(item));
		ResponseNode more = node.getElement("MoreAction");
		if (more != null) moreAction = new ActionItem(more.getElement("ActionItem"));
	}
}
