package unnamed;

import java.io.Serializable;

/**
 * A content that a module entry shows: its image and its cover (null when it has none), whose
 * thumbnail stands for it.
 */
public final class ModuleContent implements Serializable {
	private static final long serialVersionUID = 1L;

	public String imageUrl;
	public String thumbUrl;
	public ModuleContent cover;

	ModuleContent(ResponseNode node) {
		imageUrl = node.getString("ImageUrl");
		thumbUrl = node.getString("ThumbUrl");
		if (node.getElement("Cover") != null) cover = new ModuleContent(node.getElement("Cover"));
	}
}
