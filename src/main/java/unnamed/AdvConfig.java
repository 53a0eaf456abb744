package unnamed;

import android.graphics.Color;

import java.util.ArrayList;

/**
 * The start-up ad of the web app page: its image, how it shows and closes, and how often.
 */
public final class AdvConfig {
	public int intervalMinutes;
	public int backgroundColor;
	public boolean closeOnTouch;
	/** 0: the image, a tap on it opens the first action; 1: the image only. */
	public int displayType;
	public String imageUrl;
	public long showMillis;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	AdvConfig(ResponseNode node) {
		intervalMinutes = node.getInt("Interval");
		backgroundColor = Color.parseColor("#" + node.getString("BackgroundColor"));
		closeOnTouch = node.getBoolean("CloseOnTouch");
		displayType = node.getInt("DisplayType");
		imageUrl = node.getString("ImageUrl");
		showMillis = node.getInt("ShowMillis");
		for (ResponseNode action : node.getElements("ActionItem")) {
			actions.add(new ActionItem(action));
		}
	}
}
