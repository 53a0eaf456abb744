/*
 * Builds profiles, the friend feed and conversations at construction from the classpath resource
 * /social.xml. A count attribute repeats an element n times and appends " n" to its title or
 * content. Chat messages alternate between the other user and self, step minutes apart, and the
 * last unread messages from the other side stay unread. reply answers the social paths and gives
 * null for any other path; unfollowing, check-ins and sent or read messages change only the
 * in-memory maps. Pages count from 1, and a page past the end lists no entries but still reports
 * at least one page.
 */
package stub;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for the server's social part: users' home pages (profile, posts, goods), the follow
 * relation, check-ins, the friend feed and messages, seeded from data/social.xml. ZhuiServer hands
 * it the social requests.
 */
public final class SocialData {
	/** A post on a home page; kid 4 is a note (one image), kid 3 an album (an image strip). */
	public static final class Post {
		public int id;
		public int kid;
		public String title, description, image;
		/** False for a draft, which the notes tab leaves out. */
		public boolean hasData;
	}

	public static final class Goods {
		public int id;
		public String title, price, image;
		/** Goods in a row with the same section go in one GoodsSection; null: a section of its own. */
		public String section;
	}

	/** A user whose home page the app opens. */
	public static final class Profile {
		public int uid;
		public String nickname, avatar;
		public int fans, checkIns;
		/** Login strings of the followers that the app's users are, and of today's check-ins. */
		public final Set<String> followers = new HashSet<String>(), checkedIn = new HashSet<String>();
		public final List<Post> posts = new ArrayList<Post>();
		public final List<Goods> goods = new ArrayList<Goods>();
	}

	/** An entry of the friend feed; type 4 shares content (attachment, null when gone). */
	public static final class Dynamic {
		public int uid, type, likes;
		public String content, attachment;
		public String[] images = {}, comments = {};
	}

	/** A message between the app's user (self) and another user. */
	public static final class Message {
		public int id;
		public boolean self, read;
		public String text, time;
	}

	public final Map<Integer, Profile> profiles = new LinkedHashMap<Integer, Profile>();
	/** The friend feed, newest first. */
	public final List<Dynamic> dynamics = new ArrayList<Dynamic>();
	/** Conversations by the other user's uid, oldest message first. */
	public final Map<Integer, List<Message>> chats = new LinkedHashMap<Integer, List<Message>>();
	private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private int messageIds;
	private final Map<String, ZhuiServer.User> users;

	SocialData(Map<String, ZhuiServer.User> users) throws Exception {
		this.users = users;
		Element root;
		try (InputStream in = SocialData.class.getResourceAsStream("/social.xml")) {
			root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
		}
		NodeList userNodes = root.getElementsByTagName("User");
		for (int i = 0; i < userNodes.getLength(); i++) {
			Element u = (Element) userNodes.item(i);
			Profile p = new Profile();
			p.uid = Integer.parseInt(u.getAttribute("uid"));
			p.nickname = u.getAttribute("nickname");
			p.avatar = u.getAttribute("avatar");
			p.fans = Integer.parseInt(u.getAttribute("fans"));
			p.checkIns = Integer.parseInt(u.getAttribute("checkins"));
			NodeList posts = u.getElementsByTagName("Post");
			for (int j = 0; j < posts.getLength(); j++) {
				Element e = (Element) posts.item(j);
				for (int n = 1; n <= count(e); n++) {
					Post post = new Post();
					post.id = p.posts.size() + 1;
					post.kid = Integer.parseInt(e.getAttribute("kid"));
					post.title = e.getAttribute("title") + (e.hasAttribute("count") ? " " + n : "");
					post.description = e.getAttribute("description");
					post.image = e.getAttribute("image");
					post.hasData = !e.hasAttribute("nodata");
					p.posts.add(post);
				}
			}
			NodeList goods = u.getElementsByTagName("Goods");
			for (int j = 0; j < goods.getLength(); j++) {
				Element e = (Element) goods.item(j);
				for (int n = 1; n <= count(e); n++) {
					Goods g = new Goods();
					g.id = p.goods.size() + 1;
					g.title = e.getAttribute("title") + (e.hasAttribute("count") ? " " + n : "");
					g.price = e.getAttribute("price");
					g.image = e.getAttribute("image");
					g.section = e.hasAttribute("section") ? e.getAttribute("section") : null;
					p.goods.add(g);
				}
			}
			profiles.put(p.uid, p);
		}
		NodeList dynamicNodes = root.getElementsByTagName("Dynamic");
		for (int i = 0; i < dynamicNodes.getLength(); i++) {
			Element e = (Element) dynamicNodes.item(i);
			for (int n = 1; n <= count(e); n++) {
				Dynamic d = new Dynamic();
				d.uid = Integer.parseInt(e.getAttribute("uid"));
				d.type = Integer.parseInt(e.getAttribute("type"));
				d.content = e.getAttribute("content") + (e.hasAttribute("count") ? " " + n : "");
				d.likes = e.hasAttribute("likes") ? Integer.parseInt(e.getAttribute("likes")) : 0;
				d.attachment = e.hasAttribute("attachment") ? e.getAttribute("attachment") : null;
				if (e.hasAttribute("images")) d.images = e.getAttribute("images").split(" ");
				if (e.hasAttribute("comments")) d.comments = e.getAttribute("comments").split("\\|");
				dynamics.add(d);
			}
		}
		NodeList chatNodes = root.getElementsByTagName("Chat");
		for (int i = 0; i < chatNodes.getLength(); i++) {
			Element e = (Element) chatNodes.item(i);
			List<Message> chat = new ArrayList<Message>();
			long start = timeFormat.parse(e.getAttribute("start")).getTime();
			int unread = Integer.parseInt(e.getAttribute("unread"));
			for (int n = 1; n <= count(e); n++) {
				Message m = new Message();
				m.id = ++messageIds;
				m.self = n % 2 == 0;
				m.text = "Message " + n;
				m.time = timeFormat.format(start + (n - 1) * 60000L * Integer.parseInt(e.getAttribute("step")));
				chat.add(m);
			}
			for (int n = chat.size() - 1; n >= 0; n--) {
				chat.get(n).read = chat.get(n).self || unread-- <= 0;
			}
			chats.put(Integer.parseInt(e.getAttribute("uid")), chat);
		}
	}

	private static int count(Element e) {
		return e.hasAttribute("count") ? Integer.parseInt(e.getAttribute("count")) : 1;
	}

	/** The reply to a social request, or null when the path is not one. */
	String reply(String path, Map<String, String> q) {
		String login = q.getOrDefault("LoginStr", "");
		switch (path) {
			case "/weshop/user/WsHomePage": {
				Profile p = profiles.get(Integer.parseInt(q.getOrDefault("hpUid", "0")));
				if (p == null) return ZhuiServer.status(false, "No such user");
				return ZhuiServer.status(true, "") + homePage(p, q.getOrDefault("kid", ""), login, Integer.parseInt(q.getOrDefault("Page", "1")),
						Integer.parseInt(q.getOrDefault("Size", "20")));
			}
			case "/weshop/user/WsFollowCancel": {
				Profile p = profiles.get(Integer.parseInt(q.getOrDefault("hpUid", "0")));
				if (!users.containsKey(login)) return ZhuiServer.status(false, "Log in first", "Login");
				if (p == null || !p.followers.remove(login)) return ZhuiServer.status(false, "You do not follow this user");
				p.fans--;
				return ZhuiServer.status(true, "Unfollowed") + ZhuiServer.field("Cursor", "&hpUid=" + p.uid);
			}
			case "/weshop/user/WsCheckIn": {
				Profile p = profiles.get(Integer.parseInt(q.getOrDefault("hpUid", "0")));
				if (!users.containsKey(login)) return ZhuiServer.status(false, "Log in first", "Login");
				if (p == null || !p.checkedIn.add(login)) return ZhuiServer.status(false, "Already checked in");
				p.checkIns++;
				return ZhuiServer.status(true, "Checked in") + ZhuiServer.field("Info", "Check-in " + p.checkIns);
			}
			case "/weshop/user/WsFriendDynamic": {
				int page = Integer.parseInt(q.getOrDefault("Page", "1")), size = Integer.parseInt(q.getOrDefault("Size", "20"));
				int total = Math.max(1, (dynamics.size() + size - 1) / size);
				StringBuilder reply = new StringBuilder(ZhuiServer.status(true, "") + "<Paging>" + ZhuiServer.field("CurrentPage", "" + page)
						+ ZhuiServer.field("NextPage", "" + Math.min(page + 1, total)) + ZhuiServer.field("PageCount", "" + total) + "</Paging>");
				for (int i = (page - 1) * size; i < dynamics.size() && i < page * size; i++) reply.append(dynamic(dynamics.get(i)));
				return reply.toString();
			}
			case "/weshop/user/WsMsgList": {
				if (!users.containsKey(login)) return ZhuiServer.status(false, "Log in first", "Login");
				Profile p = profiles.get(Integer.parseInt(q.getOrDefault("toUID", "0")));
				if (p == null) return ZhuiServer.status(false, "No such user");
				List<Message> chat = chat(p.uid);
				int page = Integer.parseInt(q.getOrDefault("Page", "1")), size = Integer.parseInt(q.getOrDefault("Size", "10"));
				StringBuilder reply = new StringBuilder(ZhuiServer.status(true, "") + "<Paging>" + ZhuiServer.field("PageCount", "" + Math.max(1, (chat.size() + size - 1) / size))
						+ ZhuiServer.field("TotalCount", "" + chat.size()) + "</Paging>");
				reply.append("<MessageUser>" + ZhuiServer.field("UserID", "" + p.uid) + ZhuiServer.field("Avatar", p.avatar) + ZhuiServer.field("Name", p.nickname)
						+ "<Info>" + ZhuiServer.field("Line", "Fans " + p.fans) + ZhuiServer.field("Line", "Check-ins " + p.checkIns) + "</Info></MessageUser>");
				for (int i = chat.size() - 1 - (page - 1) * size; i >= 0 && i >= chat.size() - page * size; i--) reply.append(message(p, chat.get(i)));
				for (Message m : chat) m.read = true;
				return reply.toString();
			}
			case "/weshop/user/WsMsgAdd": {
				if (!users.containsKey(login)) return ZhuiServer.status(false, "Log in first", "Login");
				Profile p = profiles.get(Integer.parseInt(q.getOrDefault("toUID", "0")));
				if (p == null) return ZhuiServer.status(false, "No such user");
				if (q.getOrDefault("Msg", "").trim().isEmpty()) return ZhuiServer.status(false, "The message is empty");
				Message m = new Message();
				m.id = ++messageIds;
				m.self = m.read = true;
				m.text = q.get("Msg");
				m.time = timeFormat.format(new java.util.Date());
				chat(p.uid).add(m);
				return ZhuiServer.status(true, "Sent") + message(p, m);
			}
			case "/weshop/user/WsMsgLast": {
				if (!users.containsKey(login)) return ZhuiServer.status(false, "Log in first", "Login");
				List<Integer> uids = new ArrayList<Integer>();
				for (Map.Entry<Integer, List<Message>> chat : chats.entrySet()) if (!chat.getValue().isEmpty()) uids.add(chat.getKey());
				uids.sort((a, b) -> last(b).time.compareTo(last(a).time));
				int page = Integer.parseInt(q.getOrDefault("Page", "1")), size = Integer.parseInt(q.getOrDefault("Size", "20"));
				StringBuilder reply = new StringBuilder(ZhuiServer.status(true, "") + "<Paging>" + ZhuiServer.field("PageCount", "" + Math.max(1, (uids.size() + size - 1) / size)) + "</Paging>");
				for (int i = (page - 1) * size; i < uids.size() && i < page * size; i++) {
					Profile p = profiles.get(uids.get(i));
					int unread = 0;
					for (Message m : chat(p.uid)) if (!m.read) unread++;
					reply.append("<MessageLast>" + ZhuiServer.field("ID", "" + p.uid) + ZhuiServer.field("Name", p.nickname) + ZhuiServer.field("UnreadCount", "" + unread)
							+ ZhuiServer.field("Content", last(p.uid).text) + ZhuiServer.field("Time", last(p.uid).time) + ZhuiServer.field("Avatar", p.avatar) + "</MessageLast>");
				}
				return reply.toString();
			}
			default:
				return null;
		}
	}

	private List<Message> chat(int uid) {
		if (!chats.containsKey(uid)) chats.put(uid, new ArrayList<Message>());
		return chats.get(uid);
	}

	private Message last(int uid) {
		return chats.get(uid).get(chats.get(uid).size() - 1);
	}

	private String message(Profile p, Message m) {
		return "<Message>" + ZhuiServer.field("ID", "" + m.id) + ZhuiServer.field("IsSelf", m.self ? "1" : "0") + ZhuiServer.field("Avatar", m.self ? "" : p.avatar)
				+ ZhuiServer.field("Content", m.text) + ZhuiServer.field("Time", m.time) + ZhuiServer.field("UserID", m.self ? "0" : "" + p.uid) + "</Message>";
	}

	private String dynamic(Dynamic d) {
		Profile p = profiles.get(d.uid);
		StringBuilder reply = new StringBuilder("<FriendDynamic>" + ZhuiServer.field("Type", "" + d.type) + ZhuiServer.field("Name", p.nickname)
				+ ZhuiServer.field("Avatar", p.avatar) + ZhuiServer.field("Time", "2026-12-15") + ZhuiServer.field("Content", d.content) + ZhuiServer.field("Likes", "" + d.likes));
		for (String image : d.images) reply.append(ZhuiServer.field("Image", image));
		for (String comment : d.comments) reply.append(ZhuiServer.field("Comment", comment));
		if (d.attachment != null) reply.append("<Attachment>" + ZhuiServer.field("Content", d.attachment) + ZhuiServer.field("Image", d.images[0]) + "</Attachment>");
		return reply.append("</FriendDynamic>").toString();
	}

	/** A page of a home page: the whole feed, or the notes (kid 4), albums (kid 3) or goods (kid 2). */
	private String homePage(Profile p, String kid, String login, int page, int size) {
		List<String> cards = new ArrayList<String>();
		if (kid.equals("2")) {
			String section = null;
			for (Goods g : p.goods) {
				String item = "<Item>" + ZhuiServer.field("Title", g.title) + ZhuiServer.field("Currency", "¥") + ZhuiServer.field("Price", g.price)
						+ ZhuiServer.field("Image", g.image) + action("goods-" + p.uid + "-" + g.id, g.title) + "</Item>";
				if (g.section != null && g.section.equals(section)) cards.set(cards.size() - 1, cards.get(cards.size() - 1).replace("</GoodsSection>", item + "</GoodsSection>"));
				else cards.add("<ActionGroupItem><GoodsSection>" + item + "</GoodsSection></ActionGroupItem>");
				section = g.section;
			}
		} else {
			for (Post post : p.posts) {
				if (kid.isEmpty() || kid.equals("" + post.kid)) cards.add(card(p, post));
			}
		}
		int total = Math.max(1, (cards.size() + size - 1) / size);
		StringBuilder reply = new StringBuilder("<Paging>" + ZhuiServer.field("Current", "" + page) + ZhuiServer.field("Total", "" + total) + "</Paging>");
		reply.append("<User>" + ZhuiServer.field("NickName", p.nickname) + ZhuiServer.field("AvatarUrl", p.avatar) + "</User>");
		reply.append("<Profile>" + ZhuiServer.field("Following", p.followers.contains(login) ? "1" : "0") + ZhuiServer.field("Fans", "" + p.fans)
				+ ZhuiServer.field("Cursor", "&hpUid=" + p.uid) + ZhuiServer.field("FollowUrl", "/weshop/user/WsFollowCancel.aspx?hpUid=" + p.uid) + "</Profile>");
		reply.append("<Member>" + ZhuiServer.field("CheckedIn", p.checkedIn.contains(login) ? "1" : "0") + ZhuiServer.field("CheckInCount", "" + p.checkIns)
				+ ZhuiServer.field("CheckInUrl", "/weshop/user/WsCheckIn.aspx?hpUid=" + p.uid) + "</Member>");
		for (int i = (page - 1) * size; i < cards.size() && i < page * size; i++) reply.append(cards.get(i));
		return reply.toString();
	}

	/** A note is a single-image card (viewType 3); an album an image-strip card (viewType 4). */
	private static String card(Profile p, Post post) {
		String head = ZhuiServer.field("Subtitle", post.title) + "<Poster>" + ZhuiServer.field("Code", p.avatar) + ZhuiServer.field("Title", "2026-12-" + (10 + post.id % 20))
				+ "</Poster>";
		String open = action("post-" + p.uid + "-" + post.id, post.title);
		if (post.kid == 3) {
			return "<ActionGroupItem>" + ZhuiServer.field("ViewType", "4") + head + "<Banner>" + ZhuiServer.field("Text", post.description)
					+ ZhuiServer.field("ShowStatus", "1") + "<Images>" + ZhuiServer.field("Image", post.image) + ZhuiServer.field("Image", post.image) + "</Images>"
					+ open + "</Banner></ActionGroupItem>";
		}
		return "<ActionGroupItem>" + ZhuiServer.field("ViewType", "3") + head + "<Content>" + ZhuiServer.field("Image", post.image)
				+ ZhuiServer.field("Description", post.description) + (post.hasData ? ZhuiServer.field("Data", "" + post.id) : "") + open
				+ "</Content></ActionGroupItem>";
	}

	private static String action(String sourceId, String title) {
		return "<ActionItem>" + ZhuiServer.field("ZID", "1") + ZhuiServer.field("ActionID", "1") + ZhuiServer.field("SourceID", sourceId)
				+ ZhuiServer.field("Title", title) + "</ActionItem>";
	}
}
