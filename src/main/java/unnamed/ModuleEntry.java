package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An entry of a module block: its title, description, image, the content it comes from and the
 * actions it opens.
 */
public final class ModuleEntry implements Serializable {
	private static final long serialVersionUID = 1L;

	public String title;
	public String description;
	public String imageUrl;
	public ModuleSource source;
	public boolean selected;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	ModuleEntry(ResponseNode node) {
		title = node.getString("Title");
		description = node.getString("Description");
		imageUrl = node.getString("ImageUrl");
		source = new ModuleSource(node);
		selected = node.getBoolean("Selected");
		for (ResponseNode action : node.getElements("ActionItem")) {
			actions.add(new ActionItem(action));
		}
	}
}
