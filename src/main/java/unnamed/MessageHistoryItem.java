package unnamed;

/**
 * A message of a conversation; one made with no arguments (id 0) is the "load more" row.
 */
public final class MessageHistoryItem {
	public long id;
	public boolean isSelf;
	public String avatar = "";
	public String content = "";
	public String time = "";
	/** The sender, 0 for the app's user. */
	public long userId;

	public MessageHistoryItem() {
	}

	MessageHistoryItem(ResponseNode node) {
		id = node.getInt("ID");
		isSelf = node.getBoolean("IsSelf");
		avatar = node.getString("Avatar");
		content = node.getString("Content");
		time = node.getString("Time");
		userId = node.getInt("UserID");
	}
}
