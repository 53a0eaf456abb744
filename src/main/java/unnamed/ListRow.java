package unnamed;

import java.io.Serializable;

/**
 * An image row of a list (a banner): its image and the parameter that its list is reloaded with
 * when it is tapped.
 */
public final class ListRow implements Serializable {
	private static final long serialVersionUID = 1L;

	public String imageUrl;
	public String actionParam;

	ListRow(ResponseNode node) {
		imageUrl = node.getString("ImageUrl");
		actionParam = node.getString("ActionParam");
	}
}
