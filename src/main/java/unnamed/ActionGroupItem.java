package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A card of a home page: a single-image card (viewType 3), an image-strip card (viewType 4), or
 * a goods section.
 */
public final class ActionGroupItem implements Serializable {
	private static final long serialVersionUID = 1L;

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

	public static final class Section implements Serializable {
		private static final long serialVersionUID = 1L;
		public List items = new ArrayList();
	}

	public int viewType;
	public Poster actionItem = new Poster();
	public String subtitle;
	public Content content = new Content();
	public Banner banner = new Banner();
	public Section goodsSection = new Section();

	ActionGroupItem(ResponseNode node) {
		viewType = node.getInt("ViewType");
		subtitle = node.getString("Subtitle");
		ResponseNode part = HomePage.part(node, "Poster");
		actionItem.code = part.getString("Code");
		actionItem.title = part.getString("Title");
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
		for (ResponseNode item : HomePage.part(node, "Goods").getElements("ItemInfo")) goodsSection.items.add(new ItemInfo(item));
	}
}
