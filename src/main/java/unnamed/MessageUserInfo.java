package unnamed;

import java.util.ArrayList;

/**
 * A user of a conversation, for the sender's profile panel.
 */
public final class MessageUserInfo {
	public static final class Info {
		public ArrayList lines = new ArrayList();

		/** The lines, one under the other. */
		public String toText() {
			return android.text.TextUtils.join("\n", lines);
		}
	}

	public long userId;
	public String avatar, name;
	public Info info = new Info();

	MessageUserInfo(ResponseNode node) {
		userId = node.getInt("UserID");
		avatar = node.getString("Avatar");
		name = node.getString("Name");
		for (ResponseNode line : HomePage.part(node, "Info").getElements("Line")) info.lines.add(line.text.trim());
	}
}
