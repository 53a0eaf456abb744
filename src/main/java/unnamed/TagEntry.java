package unnamed;

import java.io.Serializable;

/**
 * An option of a form field: the value sent and the label shown.
 */
public final class TagEntry implements Serializable {
	private static final long serialVersionUID = 1L;

	public String value;
	public String label;

	TagEntry(ResponseNode node) {
		value = node.getString("Value");
		label = node.getString("Label");
	}
}
