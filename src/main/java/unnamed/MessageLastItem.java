package unnamed;

/**
 * The latest message of a conversation; id is the other user's.
 */
public final class MessageLastItem {
	public long id;
	public String name, content, time, avatar;
	public int unreadCount;

	MessageLastItem(ResponseNode node) {
		id = node.getInt("ID");
		name = node.getString("Name");
		unreadCount = node.getInt("UnreadCount");
		content = node.getString("Content");
		time = node.getString("Time");
		avatar = node.getString("Avatar");
	}
}
