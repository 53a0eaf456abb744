package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An item of a shake: its actions and its card, by the shake's type: A (11, an image with a title
 * and subtitle), B (12 and 19, a person's avatar, label and text, with a second image), C (18, an
 * image with a title, a like and two lines).
 */
public final class PageItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public static final class CardA implements Serializable {
		public String imageUrl, title, subtitle;
	}

	public static final class CardB implements Serializable {
		public String imageUrl, label, text, imageUrl2;
	}

	public static final class CardC implements Serializable {
		public String imageUrl, title, text1, text2;
		public boolean liked;
	}

	public static final class Detail implements Serializable {
		public CardA cardA = new CardA();
		public CardB cardB = new CardB();
		public CardC cardC = new CardC();
	}

	public List<ActionItem> actions = new ArrayList<ActionItem>();
	public Detail detail = new Detail();

	PageItem(ResponseNode node) {
		for (ResponseNode action : node.getElements("ActionItem")) {
			actions.add(new ActionItem(action));
		}
		detail.cardA.imageUrl = node.getString("ImageUrl");
		detail.cardA.title = node.getString("Title");
		detail.cardA.subtitle = node.getString("Subtitle");
		detail.cardB.imageUrl = node.getString("AvatarUrl");
		detail.cardB.label = node.getString("Label");
		detail.cardB.text = node.getString("Text");
		detail.cardB.imageUrl2 = node.getString("ImageUrl2");
		detail.cardC.imageUrl = node.getString("ImageUrl");
		detail.cardC.title = node.getString("Title");
		detail.cardC.text1 = node.getString("Text1");
		detail.cardC.text2 = node.getString("Text2");
		detail.cardC.liked = node.getBoolean("Liked");
	}
}
