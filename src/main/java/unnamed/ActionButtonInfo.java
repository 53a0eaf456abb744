package unnamed;

/**
 * A button of the person's header: its text, whether it is enabled, and the action it opens.
 */
public final class ActionButtonInfo {
	public String text;
	public boolean enabled;
	public ActionItem action;

	ActionButtonInfo(ResponseNode node) {
		text = node.getString("Text");
		enabled = node.getBoolean("Enabled");
		if (node.getElement("ActionItem") != null) action = new ActionItem(node.getElement("ActionItem"));
	}
}
