package unnamed;

import java.io.Serializable;

/**
 * A user who marked an item as a favourite.
 */
public final class FavoriteUser implements Serializable {
	private static final long serialVersionUID = 1L;

	public long id;
	public String name;
	public String avatarUrl;

	FavoriteUser(ResponseNode node) {
		id = Long.parseLong("0" + node.getString("ID"));
		name = node.getString("Name");
		avatarUrl = node.getString("Avatar");
	}
}
