package unnamed;

import java.util.ArrayList;

/**
 * The options of a catalog, as the server gives them for a choice made in another field.
 */
public final class ResultWrapper {
	public HtmlResult status;
	public ArrayList<TagEntry> items = new ArrayList<TagEntry>();

	public ResultWrapper(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		for (ResponseNode option : node.getElements("Option")) {
			items.add(new TagEntry(option));
		}
	}
}
