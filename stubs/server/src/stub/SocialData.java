package stub;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for the server's social part: users' home pages (profile, posts, goods), the follow
 * relation and check-ins, seeded from data/social.xml. ZhuiServer hands it the social requests.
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

	public final Map<Integer, Profile> profiles = new LinkedHashMap<Integer, Profile>();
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
					p.goods.add(g);
				}
			}
			profiles.put(p.uid, p);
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
			default:
				return null;
		}
	}

	/** A page of a home page: the whole feed, or the notes (kid 4), albums (kid 3) or goods (kid 2). */
	private String homePage(Profile p, String kid, String login, int page, int size) {
		List<String> cards = new ArrayList<String>();
		if (kid.equals("2")) {
			for (Goods g : p.goods) {
				cards.add("<ActionGroupItem><Goods><ItemInfo>" + ZhuiServer.field("Title", g.title) + ZhuiServer.field("Price", g.price)
						+ ZhuiServer.field("Image", g.image) + action("goods-" + p.uid + "-" + g.id, g.title) + "</ItemInfo></Goods></ActionGroupItem>");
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
