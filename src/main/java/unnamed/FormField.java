package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A field of an action's form: its input name, label, kind (0 text, 1 choice, 2 multi-choice, 3
 * comment), the catalog its choices come from and its options.
 */
public final class FormField implements Serializable {
	private static final long serialVersionUID = 1L;

	public String name;
	public String title;
	public int type;
	public String catalogId;
	public String value;
	/** An image field's image: its source id, for the preview. */
	public String imageSourceId;
	public ArrayList<TagEntry> options = new ArrayList<TagEntry>();

	FormField(ResponseNode node) {
		name = node.getString("Name");
		title = node.getString("Title");
		type = node.getInt("Type");
		catalogId = node.getString("CatalogID");
		value = node.getString("Value");
		imageSourceId = node.getString("ImageSourceID");
		for (ResponseNode option : node.getElements("Option")) {
			options.add(new TagEntry(option));
		}
	}
}
