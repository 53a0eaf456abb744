package unnamed;

import java.io.Serializable;

/**
 * One logistics entry: when ("yyyy-MM-dd HH:mm:ss") and what happened; label is the day header
 * the client gives it.
 */
public final class LogisticItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public String time;
	public String description;
	public String label = "";

	LogisticItem(ResponseNode node) {
		time = node.getString("Time");
		description = node.getString("Description");
	}
}
