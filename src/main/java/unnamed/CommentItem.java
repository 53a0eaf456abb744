/*
 * Parses a comment node field by field. The text of each Picture child becomes the source id of a
 * new ImageData, kept in order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A comment on an item: who wrote it, what, and how many replies it has.
 */
public final class CommentItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public long id;
	public long userId;
	public String userName;
	public String avatarUrl;
	public String city;
	public int level;
	public String stars;
	public String content;
	public int replyCount;
	public boolean canReply;
	public ArrayList<ImageData> pictures = new ArrayList<ImageData>();

	CommentItem(ResponseNode node) {
		// The "0" prefix lets an empty ID or UserID parse as 0, so "308" reads as "0308", which is
		// 308.
		id = Long.parseLong("0" + node.getString("ID"));
		userId = Long.parseLong("0" + node.getString("UserID"));
		userName = node.getString("UserName");
		avatarUrl = node.getString("Avatar");
		city = node.getString("City");
		level = node.getInt("Level");
		stars = node.getString("Stars");
		content = node.getString("Content");
		replyCount = node.getInt("ReplyCount");
		canReply = node.getBoolean("CanReply");
		// With no Picture children, pictures keeps the empty list it was created with rather than
		// null.
		for (ResponseNode picture : node.getElements("Picture")) {
			ImageData image = new ImageData();
			image.sourceId = picture.text;
			pictures.add(image);
		}
	}
}
