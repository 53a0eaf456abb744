/*
 * Turns an item-detail reply into nested Serializable objects. They hold the product with its
 * images, favourites and buy action, and the shop with its ids and link action. They also hold the
 * comment count, the latest comments, the action that opens them all, and the related items. Ids
 * and price are parsed from strings. Each action slot is filled through action(), so none of the
 * three is left null when Item is present.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An item's detail page: the product, its shop, its latest comments, related items and pictures.
 */
public final class WeShopItemInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	/** The product itself. */
	public static final class Product implements Serializable {
		private static final long serialVersionUID = 1L;
		public long id;
		public String title;
		public double price;
		public PriceInfo currency;
		public ArrayList<String> imageUrls = new ArrayList<String>();
		public boolean favorited;
		public int favoriteCount;
		public ArrayList<FavoriteUser> favoriteUsers = new ArrayList<FavoriteUser>();
		public ActionItem buyAction;
	}

	/** The shop that sells it. */
	public static final class Shop implements Serializable {
		private static final long serialVersionUID = 1L;
		public long id;
		public String name;
		public long userId;
		public long otherUserId;
		public ActionItem linkAction;
	}

	/** The latest comments, and the action that opens them all. */
	public static final class Comments implements Serializable {
		private static final long serialVersionUID = 1L;
		public int count;
		public ArrayList<CommentItem> list = new ArrayList<CommentItem>();
		public ActionItem moreAction;
	}

	public HtmlResult status;
	public Product product = new Product();
	public Shop shop = new Shop();
	public Comments comments = new Comments();
	public ArrayList<RelatedItem> relatedItems = new ArrayList<RelatedItem>();
	public ArrayList<String> pictures;

	public WeShopItemInfo(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		ResponseNode item = node.getElement("Item");
		// Without an Item element, product, shop and comments keep their empty defaults, and
		// pictures stays null.
		if (item == null) return;
		// The "0" prefix makes an empty ID parse as 0 instead of throwing; "123" becomes "0123",
		// which is 123.
		product.id = Long.parseLong("0" + item.getString("ID"));
		product.title = item.getString("Title");
		product.price = Double.parseDouble("0" + item.getString("Price"));
		// PriceInfo receives the raw price string, not the parsed double.
		product.currency = new PriceInfo(item.getString("Currency"), item.getString("Price"));
		for (ResponseNode image : item.getElements("Image")) {
			product.imageUrls.add(image.text);
		}
		// pictures refers to the same list as imageUrls, so a change to one shows in the other.
		pictures = product.imageUrls;
		product.favorited = item.getBoolean("Favorited");
		product.favoriteCount = item.getInt("FavoriteCount");
		for (ResponseNode user : item.getElements("FavoriteUser")) {
			product.favoriteUsers.add(new FavoriteUser(user));
		}
		product.buyAction = action(item.getElement("BuyAction"));
		ResponseNode shopNode = node.getElement("Shop");
		shop.id = Long.parseLong("0" + shopNode.getString("ID"));
		shop.name = shopNode.getString("Name");
		shop.userId = Long.parseLong("0" + shopNode.getString("UserID"));
		shop.otherUserId = Long.parseLong("0" + shopNode.getString("OtherUserID"));
		shop.linkAction = action(shopNode.getElement("LinkAction"));
		ResponseNode commentsNode = node.getElement("Comments");
		comments.count = commentsNode.getInt("Count");
		for (ResponseNode comment : commentsNode.getElements("Comment")) {
			comments.list.add(new CommentItem(comment));
		}
		comments.moreAction = action(commentsNode.getElement("MoreAction"));
		for (ResponseNode related : node.getElements("Related")) {
			relatedItems.add(new RelatedItem(related));
		}
	}

	/** The ActionItem inside node, or an empty one. */
	static ActionItem action(ResponseNode node) {
		// A null node, or one without an ActionItem child, yields a new empty ActionItem.
		ResponseNode actionNode = node == null ? null : node.getElement("ActionItem");
		return actionNode == null ? new ActionItem() : new ActionItem(actionNode);
	}
}
