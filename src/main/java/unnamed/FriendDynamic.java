package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An entry of the friend feed. Its type picks the row: 1 up to three photos with comments, 2 up
 * to five photos, 3 an image grid, 4 a comment on shared content (the attachment).
 */
public final class FriendDynamic implements Serializable {
	private static final long serialVersionUID = 1L;

	public static final class Attachment implements Serializable {
		private static final long serialVersionUID = 1L;
		/** Null when the shared content is gone. */
		public String content;
		public String image;
	}

	public int type;
	public String name, avatar, time, content;
	public int likes;
	public ArrayList images = new ArrayList();
	public ArrayList comments = new ArrayList();
	public Attachment attachment = new Attachment();

	FriendDynamic(ResponseNode node) {
		type = node.getInt("Type");
		name = node.getString("Name");
		avatar = node.getString("Avatar");
		time = node.getString("Time");
		content = node.getString("Content");
		likes = node.getInt("Likes");
		for (ResponseNode image : node.getElements("Image")) images.add(image.text.trim());
		for (ResponseNode comment : node.getElements("Comment")) comments.add(comment.text.trim());
		ResponseNode part = node.getElement("Attachment");
		if (part != null) {
			attachment.content = part.getString("Content");
			attachment.image = part.getString("Image");
		}
	}
}
