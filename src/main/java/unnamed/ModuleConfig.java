package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A block of a module page: its kind (0 gallery, 1 gallery with dots, 2 image grid, 3 text list,
 * 4 image list, 5 text roller, 6 search bar, 7 layout by name, 8 framed images, 9 framed text items),
 * its settings and its entries.
 */
public final class ModuleConfig implements Serializable {
	private static final long serialVersionUID = 1L;

	public int type;
	public String title;
	public int columnCount;
	public int imageRatio;
	public boolean hideTitle;
	public int iconSize;
	public int titleColor;
	public int descriptionColor;
	public int displayMode;
	public String searchUrl;
	public String layoutName;
	public int textColor;
	public int selectedTextColor;
	public int alignment;
	public ArrayList<ModuleEntry> entries = new ArrayList<ModuleEntry>();

	ModuleConfig(ResponseNode node) {
		type = node.getInt("Type");
		title = node.getString("Title");
		columnCount = node.getInt("Columns");
		imageRatio = node.getInt("ImageRatio");
		hideTitle = node.getBoolean("HideTitle");
		iconSize = node.getInt("IconSize");
		titleColor = (int) Long.parseLong("0" + node.getString("TitleColor"), 16);
		descriptionColor = (int) Long.parseLong("0" + node.getString("DescriptionColor"), 16);
		displayMode = node.getInt("DisplayMode");
		searchUrl = node.getString("SearchUrl");
		layoutName = node.getString("LayoutName");
		textColor = (int) Long.parseLong("0" + node.getString("TextColor"), 16);
		selectedTextColor = (int) Long.parseLong("0" + node.getString("SelectedTextColor"), 16);
		alignment = node.getInt("Alignment");
		for (ResponseNode entry : node.getElements("Entry")) {
			entries.add(new ModuleEntry(entry));
		}
	}
}
