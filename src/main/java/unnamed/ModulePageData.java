package unnamed;

import java.util.ArrayList;

/**
 * A module page's content: its HTML, or its background and the blocks that ModulePageLayout
 * builds.
 */
public final class ModulePageData {
	public HtmlResult result;
	public String html;
	public int backgroundColor;
	public String backgroundImageUrl;
	public int itemStyle;
	public ArrayList<ModuleConfig> modules = new ArrayList<ModuleConfig>();

	public ModulePageData(ResponseNode node) {
		result = new HtmlResult(node.getElement("StatusInfo"));
		html = node.getString("Html");
		backgroundColor = (int) Long.parseLong("0" + node.getString("BackgroundColor"), 16);
		backgroundImageUrl = node.getString("BackgroundUrl");
		itemStyle = node.getInt("ItemStyle");
		for (ResponseNode module : node.getElements("Module")) {
			modules.add(new ModuleConfig(module));
		}
	}
}
