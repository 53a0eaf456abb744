package unnamed;

import java.util.ArrayList;

/**
 * A post (or a repost or comment of one): its author, text, image, the post it quotes, time and
 * counts.
 */
public final class WeiboDetailContent {
	public int id;
	public User user;
	public ArrayList<WeiboTextItem> textItems = new ArrayList<WeiboTextItem>();
	public Image image;
	public WeiboDetailContent retweeted;
	public String createTime;
	public int commentCount;
	public int repostCount;

	WeiboDetailContent(ResponseNode node) {
		id = node.getInt("ID");
		if (node.getElement("User") != null) user = new User(node.getElement("User"));
		for (ResponseNode text : node.getElements("TextItem")) textItems.add(new WeiboTextItem(text));
		if (node.getElement("Image") != null) image = new Image(node.getElement("Image"));
		if (node.getElement("Retweeted") != null) retweeted = new WeiboDetailContent(node.getElement("Retweeted"));
		createTime = node.getString("CreateTime");
		commentCount = node.getInt("CommentCount");
		repostCount = node.getInt("RepostCount");
	}

	/** The author, and the action of the author's page. */
	public static final class User {
		public String avatarUrl;
		public String name;
		public ActionItem action;

		User(ResponseNode node) {
			avatarUrl = node.getString("AvatarUrl");
			name = node.getString("Name");
			if (node.getElement("ActionItem") != null) action = new ActionItem(node.getElement("ActionItem"));
		}
	}

	public static final class Image {
		public String url;

		Image(ResponseNode node) {
			url = node.getString("Url");
		}
	}
}
