/*
 * Parses the start page reply: its status, the ActionItem, MenuItem and ActionGroup children in
 * reply order, then the optional Config and Notify parts. PageDataRunnable puts it in place and
 * shows the notice when notifyId differs from the last one seen.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The start page: its items, its action groups, its look and the notice it carries.
 */
public final class PageData {
	public HtmlResult status;
	public List<ActionItem> items = new ArrayList<ActionItem>();
	public List<ActionGroup> groups = new ArrayList<ActionGroup>();
	public ArrayList<ActionItem> menuItems = new ArrayList<ActionItem>();
	public PageConfig config = new PageConfig();
	public String notifyId;
	public String notifyMessage;
	public String notifyUrl;
	public String notifyDate;

	PageData(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		for (ResponseNode item : node.getElements("ActionItem")) {
			items.add(new ActionItem(item));
		}
		for (ResponseNode item : node.getElements("MenuItem")) {
			menuItems.add(new ActionItem(item));
		}
		for (ResponseNode group : node.getElements("ActionGroup")) {
			groups.add(new ActionGroup(group));
		}
		ResponseNode configNode = node.getElement("Config");
		if (configNode != null) {
			// The "0" prefix makes an empty color 0; parsing as long before the cast keeps
			// eight-digit ARGB values such as FFFFFFFF, which overflow int.
			config.backgroundColor = (int) Long.parseLong("0" + configNode.getString("BackgroundColor"), 16);
			config.backgroundUrl = configNode.getString("BackgroundUrl");
			config.webUrl = configNode.getString("WebUrl");
			config.primaryLink = configNode.getString("PrimaryLink");
			config.secondaryLink = configNode.getString("SecondaryLink");
		}
		ResponseNode notify = node.getElement("Notify");
		// Without a Notify part notifyId stays null, so no notice is shown.
		if (notify != null) {
			notifyId = notify.getString("ID");
			notifyMessage = notify.getString("Message");
			notifyUrl = notify.getString("Url");
			notifyDate = notify.getString("Date");
		}
	}
}
