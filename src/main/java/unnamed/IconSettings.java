package unnamed;

import java.util.ArrayList;

/**
 * The promo icon of an HTML-mode page: its image, its actions and how long it shows.
 */
public final class IconSettings {
	public String iconUrl;
	/** 0: a tap on the icon opens its first action. */
	public int clickMode;
	public long showMillis;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	IconSettings(ResponseNode node) {
		iconUrl = node.getString("IconUrl");
		clickMode = node.getInt("ClickMode");
		showMillis = node.getInt("ShowMillis");
		for (ResponseNode action : node.getElements("ActionItem")) {
			actions.add(new ActionItem(action));
		}
	}
}
