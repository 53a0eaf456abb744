package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A card of the user centre: a user, with the items of an order and of their goods. On a home
 * page, a card of the feed: a single-image card (viewType 3), an image-strip card (viewType 4), or
 * a goods section.
 */
public final class ActionGroupItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public UserInfoResult.UserInfo user;
	public Section orderSection;
	public Section goodsSection;
	public int viewType;
	public Poster poster = new Poster();
	public String subtitle;
	public Content content = new Content();
	public Banner banner = new Banner();

	/** A titled list of items, with the action of the whole section. */
	public static final class Section implements Serializable {
		private static final long serialVersionUID = 1L;

		public String title;
		public ActionItem action;
		public List<ItemInfo> items = new ArrayList<ItemInfo>();

		Section(ResponseNode node) {
			title = node.getString("Title");
			action = node.getElement("ActionItem") == null ? new ActionItem() : new ActionItem(node.getElement("ActionItem"));
			for (ResponseNode item : node.getElements("Item")) {
				items.add(new ItemInfo(item));
			}
		}
	}

	/** The card's poster: code is the avatar's path, title the time shown. */
	public static final class Poster implements Serializable {
		private static final long serialVersionUID = 1L;
		public String code;
		public String title;
	}

	public static final class Content implements Serializable {
		private static final long serialVersionUID = 1L;
		public List images = new ArrayList();
		public String description;
		public ActionItem action;
		/** The post's own data; null when the post has none. */
		public String data;
	}

	public static final class Banner implements Serializable {
		private static final long serialVersionUID = 1L;
		public String text;
		public boolean showStatus;
		/** Null when the card has no image strip. */
		public List images;
		public ActionItem action;
	}

	ActionGroupItem(ResponseNode node) {
		if (node.getElement("User") != null) user = new UserInfoResult.UserInfo(node.getElement("User"));
		if (node.getElement("OrderSection") != null) orderSection = new Section(node.getElement("OrderSection"));
		if (node.getElement("GoodsSection") != null) goodsSection = new Section(node.getElement("GoodsSection"));
		viewType = node.getInt("ViewType");
		subtitle = node.getString("Subtitle");
		ResponseNode part = HomePage.part(node, "Poster");
		poster.code = part.getString("Code");
		poster.title = part.getString("Title");
		part = HomePage.part(node, "Content");
		for (ResponseNode image : part.getElements("Image")) content.images.add(image.text.trim());
		content.description = part.getString("Description");
		content.action = new ActionItem(HomePage.part(part, "ActionItem"));
		if (part.getElement("Data") != null) content.data = part.getString("Data");
		part = HomePage.part(node, "Banner");
		banner.text = part.getString("Text");
		banner.showStatus = part.getBoolean("ShowStatus");
		if (part.getElement("Images") != null) {
			banner.images = new ArrayList();
			for (ResponseNode image : part.getElement("Images").getElements("Image")) banner.images.add(image.text.trim());
		}
		banner.action = new ActionItem(HomePage.part(part, "ActionItem"));
	}
}
