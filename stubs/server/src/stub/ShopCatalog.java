/*
 * Loads one shop at construction from the classpath resource /shop.xml: its attributes, its
 * Category elements (whose nested Item sub-categories share one name map with the groups), its
 * Item goods and its seeded Comment elements, numbered from 1 in lastCommentId. reply then answers
 * the shop's request paths with XML-like text built from ZhuiServer.field under a StatusInfo head.
 * Favourites, new comments and replies, and order complaints change only these in-memory
 * collections. A user's number is the login's position in server.users, counted from 1, and a
 * comment's avatar comes from server.social by that number.
 */
package stub;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for the server's shop: one shop with its categories and goods, seeded from
 * data/shop.xml, with the comments and favourites that users add kept in memory. Part of
 * ZhuiServer; its requests are in stubs/README.md.
 */
public final class ShopCatalog {
	/** An item that the shop sells. */
	public static final class Item {
		public long id;
		public long category;
		public String title;
		public String price;
		public String tag;
		/** Login strings of the users who marked it, latest first. */
		public final List<String> favorites = new ArrayList<String>();
		/** Comments, latest first. */
		public final List<Comment> comments = new ArrayList<Comment>();
	}

	/** A comment on an item, or a reply to one. */
	public static final class Comment {
		public long id;
		public long replyTo;
		public String userName;
		public long userId;
		public String city;
		public String stars;
		public String content;
	}

	public long shopId;
	public String shopName;
	public String currency;
	public long shopUserId;
	public long otherUserId;
	/** The categories: group id to its sub-category ids (empty for a group picked itself). */
	public final Map<Long, List<Long>> categories = new LinkedHashMap<Long, List<Long>>();
	private final Map<Long, String> categoryNames = new LinkedHashMap<Long, String>();
	public final Map<Long, Item> items = new LinkedHashMap<Long, Item>();
	public long lastCommentId;
	/** Complaints about orders, in order: login string, order id, message. */
	public final List<String[]> argues = new ArrayList<String[]>();

	ShopCatalog() throws Exception {
		Element shop;
		try (InputStream in = ShopCatalog.class.getResourceAsStream("/shop.xml")) {
			shop = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
		}
		shopId = Long.parseLong(shop.getAttribute("ID"));
		shopName = shop.getAttribute("Name");
		currency = shop.getAttribute("Currency");
		shopUserId = Long.parseLong(shop.getAttribute("UserID"));
		otherUserId = Long.parseLong(shop.getAttribute("OtherUserID"));
		NodeList nodes = shop.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			if (nodes.item(i).getNodeType() != Node.ELEMENT_NODE) continue;
			Element e = (Element) nodes.item(i);
			if (e.getTagName().equals("Category")) {
				long id = Long.parseLong(e.getAttribute("ID"));
				categoryNames.put(id, e.getAttribute("Name"));
				List<Long> children = new ArrayList<Long>();
				NodeList subs = e.getElementsByTagName("Item");
				for (int j = 0; j < subs.getLength(); j++) {
					Element sub = (Element) subs.item(j);
					children.add(Long.parseLong(sub.getAttribute("ID")));
					categoryNames.put(children.get(j), sub.getAttribute("Name"));
				}
				categories.put(id, children);
			} else if (e.getTagName().equals("Item")) {
				Item item = new Item();
				item.id = Long.parseLong(e.getAttribute("ID"));
				item.category = Long.parseLong(e.getAttribute("Category"));
				item.price = e.getAttribute("Price");
				item.tag = e.getAttribute("Tag");
				item.title = e.getTextContent();
				items.put(item.id, item);
			} else if (e.getTagName().equals("Comment")) {
				Comment comment = new Comment();
				comment.id = ++lastCommentId;
				comment.userId = Long.parseLong(e.getAttribute("UserID"));
				comment.userName = e.getAttribute("UserName");
				comment.city = e.getAttribute("City");
				comment.stars = e.getAttribute("Stars");
				comment.content = e.getTextContent();
				items.get(Long.parseLong(e.getAttribute("Item"))).comments.add(comment);
			}
		}
	}

	/** The reply to a shop request, "" when the path is not the shop's; login is the caller's. */
	String reply(ZhuiServer server, String path, Map<String, String> q) {
		String login = q.getOrDefault("LoginStr", "");
		ZhuiServer.User user = server.users.get(login);
		switch (path) {
			case "/weshop/shop/wsindex": {
				if (!String.valueOf(shopId).equals(q.get("shopId"))) return status(false, "No such shop");
				StringBuilder reply = new StringBuilder(status(true, "") + ZhuiServer.field("ShopName", shopName));
				for (Map.Entry<Long, List<Long>> group : categories.entrySet()) {
					reply.append("<Category>").append(ZhuiServer.field("ID", "" + group.getKey())).append(ZhuiServer.field("Name", categoryNames.get(group.getKey())));
					for (long child : group.getValue()) {
						reply.append("<Item>").append(ZhuiServer.field("ID", "" + child)).append(ZhuiServer.field("Name", categoryNames.get(child))).append("</Item>");
					}
					reply.append("</Category>");
				}
				return reply.toString();
			}
			case "/weshop/shop/WsSearchItems": {
				if (!String.valueOf(shopId).equals(q.get("shopId"))) return status(false, "No such shop");
				long cid = Long.parseLong(q.getOrDefault("cid", "0"));
				String keywords = q.getOrDefault("keywords", "").toLowerCase();
				String tag = q.getOrDefault("tag", "");
				List<Item> found = new ArrayList<Item>();
				for (Item item : items.values()) {
					boolean inCategory = cid == 0 || item.category == cid || categories.getOrDefault(cid, new ArrayList<Long>()).contains(item.category);
					if (inCategory && item.title.toLowerCase().contains(keywords) && (tag.isEmpty() || tag.equals(item.tag))) found.add(item);
				}
				int size = Integer.parseInt(q.getOrDefault("PageSize", "20"));
				int page = Math.max(1, Integer.parseInt(q.getOrDefault("CurrentPage", "1")));
				int pages = Math.max(1, (found.size() + size - 1) / size);
				StringBuilder reply = new StringBuilder(status(true, "") + "<PageInfo>" + ZhuiServer.field("CurrentPage", "" + page)
						+ ZhuiServer.field("PageCount", "" + pages) + "</PageInfo>");
				for (Item item : found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size))) {
					reply.append("<Item>").append(ZhuiServer.field("Image", "/img/item" + item.id + ".png")).append(ZhuiServer.field("Title", item.title))
							.append(ZhuiServer.field("Price", item.price)).append(ZhuiServer.field("Currency", currency)).append(itemAction(item)).append("</Item>");
				}
				return reply.toString();
			}
			case "/weshop/item/WsItemDetails": {
				Item item = items.get(Long.parseLong("0" + q.getOrDefault("itemId", "")));
				if (item == null) return status(false, "No such item");
				StringBuilder reply = new StringBuilder(status(true, "") + "<Item>" + ZhuiServer.field("ID", "" + item.id)
						+ ZhuiServer.field("Title", item.title) + ZhuiServer.field("Price", item.price) + ZhuiServer.field("Currency", currency)
						+ ZhuiServer.field("Image", "/img/item" + item.id + ".png") + ZhuiServer.field("Favorited", item.favorites.contains(login) ? "1" : "0")
						+ ZhuiServer.field("FavoriteCount", "" + item.favorites.size()));
				for (String fan : item.favorites.subList(0, Math.min(6, item.favorites.size()))) reply.append(favoriteUser(server, fan));
				reply.append("<BuyAction>").append(action(9112, "?ItemID=" + item.id + "&SkuID=1&BuyCount=1", "Buy")).append("</BuyAction></Item>");
				reply.append("<Shop>").append(ZhuiServer.field("ID", "" + shopId)).append(ZhuiServer.field("Name", shopName))
						.append(ZhuiServer.field("UserID", "" + shopUserId)).append(ZhuiServer.field("OtherUserID", "" + otherUserId))
						.append("<LinkAction>").append(action(200010, "&shopId=" + shopId, shopName)).append("</LinkAction></Shop>");
				reply.append("<Comments>").append(ZhuiServer.field("Count", "" + item.comments.size()));
				for (Comment comment : item.comments.subList(0, Math.min(3, item.comments.size()))) reply.append(comment(server, comment));
				reply.append("<MoreAction>").append(action(9302, "&itemId=" + item.id, "Comments")).append("</MoreAction></Comments>");
				int related = 0;
				for (Item other : items.values()) {
					if (other != item && other.category == item.category && related++ < 3) {
						reply.append("<Related>").append(ZhuiServer.field("Title", other.title)).append(itemAction(other)).append("</Related>");
					}
				}
				return reply.toString();
			}
			case "/weshop/item/WsItemFavorite": {
				Item item = items.get(Long.parseLong("0" + q.getOrDefault("itemId", "")));
				if (user == null) return status(false, "Log in first", "Login");
				if (item == null) return status(false, "No such item");
				item.favorites.remove(login);
				if ("1".equals(q.get("fav"))) item.favorites.add(0, login);
				return status(true, "") + favoriteUser(server, login);
			}
			case "/weshop/comment/WsCommentList":
			case "/weshop/comment/WsUserCommentList": {
				List<Comment> found = new ArrayList<Comment>();
				long commentId = Long.parseLong("0" + q.getOrDefault("commentId", ""));
				String stars = q.getOrDefault("Stars", "");
				Item item = items.get(Long.parseLong("0" + q.getOrDefault("itemId", "")));
				if (path.endsWith("WsUserCommentList") && user == null) return status(false, "Log in first", "Login");
				for (Item each : items.values()) {
					for (Comment comment : each.comments) {
						if (path.endsWith("WsUserCommentList") ? comment.userId == userId(server, login)
								: commentId != 0 ? comment.replyTo == commentId : each == item && comment.replyTo == 0 && (stars.isEmpty() || stars.equals(comment.stars))) found.add(comment);
					}
				}
				int size = Integer.parseInt(q.getOrDefault("PageSize", "20"));
				int page = Math.max(1, Integer.parseInt(q.getOrDefault("CurrentPage", "1")));
				StringBuilder reply = new StringBuilder(status(true, "") + "<PageInfo>" + ZhuiServer.field("CurrentPage", "" + page)
						+ ZhuiServer.field("PageCount", "" + Math.max(1, (found.size() + size - 1) / size)) + "</PageInfo>");
				for (Comment comment : found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size))) reply.append(comment(server, comment));
				return reply.toString();
			}
			case "/weshop/comment/WsEvaluation": {
				Item item = items.get(Long.parseLong("0" + q.getOrDefault("itemId", "")));
				if (item == null) return status(false, "No such item");
				Map<String, Integer> counts = new java.util.TreeMap<String, Integer>(java.util.Collections.reverseOrder());
				for (Comment comment : item.comments) {
					if (comment.replyTo == 0 && !comment.stars.isEmpty()) counts.merge(comment.stars, 1, Integer::sum);
				}
				StringBuilder reply = new StringBuilder(status(true, ""));
				for (Map.Entry<String, Integer> group : counts.entrySet()) {
					reply.append("<Evaluation>").append(ZhuiServer.field("Stars", group.getKey()))
							.append(ZhuiServer.field("Title", group.getKey() + " stars (" + group.getValue() + ")")).append("</Evaluation>");
				}
				return reply.toString();
			}
			case "/weshop/comment/WsCommentPost": {
				long replyTo = Long.parseLong("0" + q.getOrDefault("replyId", "0"));
				if (replyTo == 0) replyTo = Long.parseLong("0" + q.getOrDefault("commentId", ""));
				Item item = replyTo != 0 ? itemOf(replyTo) : items.get(Long.parseLong("0" + q.getOrDefault("itemId", "")));
				if (user == null) return status(false, "Log in first", "Login");
				if (item == null) return status(false, "No such item");
				if (q.getOrDefault("msg", "").trim().isEmpty()) return status(false, "The comment is empty");
				Comment comment = new Comment();
				comment.id = ++lastCommentId;
				comment.replyTo = replyTo;
				comment.userName = user.username;
				comment.userId = userId(server, login);
				comment.city = "";
				comment.stars = "";
				comment.content = q.get("msg");
				item.comments.add(0, comment);
				return status(true, "Posted") + comment(server, comment);
			}
			case "/action/Html": {
				Item item = items.get(Long.parseLong("0" + q.getOrDefault("itemId", "")));
				if (item == null) return status(false, "No such item");
				String html = "<html><body><h1>" + item.title + "</h1><p>" + currency + item.price + "</p><p>" + categoryNames.get(item.category) + "</p></body></html>";
				return status(true, "") + "<Detail>" + ZhuiServer.field("Title", item.title) + ZhuiServer.field("Html", html) + "</Detail>";
			}
			case "/weshop/order/WsOrderArgue": {
				if (user == null) return status(false, "Log in first", "Login");
				if (q.getOrDefault("msg", "").trim().isEmpty()) return status(false, "Write what went wrong with the order");
				argues.add(new String[] { login, q.getOrDefault("OID", ""), q.get("msg") });
				return status(true, "Sent");
			}
			default:
				return "";
		}
	}

	/** The item that holds comment id, or null. */
	private Item itemOf(long id) {
		for (Item item : items.values()) {
			for (Comment comment : item.comments) if (comment.id == id) return item;
		}
		return null;
	}

	/** A user's number: its place among the accounts, from 1. */
	public static long userId(ZhuiServer server, String login) {
		return new ArrayList<String>(server.users.keySet()).indexOf(login) + 1;
	}

	private static String favoriteUser(ZhuiServer server, String login) {
		return "<FavoriteUser>" + ZhuiServer.field("ID", "" + userId(server, login)) + ZhuiServer.field("Name", server.users.get(login).username) + "</FavoriteUser>";
	}

	String comment(ZhuiServer server, Comment comment) {
		SocialData.Profile user = server.social.profiles.get((int) comment.userId);
		int replies = 0;
		for (Item item : items.values()) {
			for (Comment other : item.comments) if (other.replyTo == comment.id) replies++;
		}
		return "<Comment>" + ZhuiServer.field("ID", "" + comment.id) + ZhuiServer.field("UserID", "" + comment.userId)
				+ ZhuiServer.field("UserName", comment.userName) + ZhuiServer.field("Avatar", user == null ? "" : user.avatar) + ZhuiServer.field("City", comment.city) + ZhuiServer.field("Stars", comment.stars)
				+ ZhuiServer.field("Content", comment.content) + ZhuiServer.field("ReplyCount", "" + replies)
				+ ZhuiServer.field("CanReply", comment.replyTo == 0 ? "1" : "0") + "</Comment>";
	}

	static String itemAction(Item item) {
		return "<ActionItem>" + ZhuiServer.field("ActionType", "9301") + ZhuiServer.field("SourceID", "" + item.id)
				+ ZhuiServer.field("Title", item.title) + "</ActionItem>";
	}

	private static String action(int type, String param, String title) {
		return "<ActionItem>" + ZhuiServer.field("ActionType", "" + type) + ZhuiServer.field("ActionParam", param)
				+ ZhuiServer.field("Title", title) + "</ActionItem>";
	}

	private static String status(boolean success, String message) {
		return status(success, message, "");
	}

	private static String status(boolean success, String message, String returnCode) {
		return "<StatusInfo>" + ZhuiServer.field("Success", success ? "1" : "0") + ZhuiServer.field("Message", message)
				+ ZhuiServer.field("ReturnCode", returnCode) + "</StatusInfo>";
	}
}
