package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.ServerSocket;
import java.net.Socket;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's server: a small HTTP server on 127.0.0.1 that keeps its data in memory,
 * seeded from data/start.xml, with a push socket on the next port. Each request's path, parameters
 * and reply are in stubs/README.md.
 */
public final class ZhuiServer {
	/** The port that the app's server_url setting names. */
	public static final int PORT = 18764;

	/** A registered account. */
	public static final class User {
		public String username;
		public String password;

		User(String username, String password) {
			this.username = username;
			this.password = password;
		}
	}

	/** A receiver of an account. */
	public static final class Receiver {
		public int id, province, city, district;
		public String address = "", name = "", mobile = "", areaCode = "", phone = "", phoneExt = "", postCode = "";
		public boolean isDefault;
	}

	/** A region: province (under 1), city or district. */
	public static final class Region {
		public final int id, parent;
		public final String name;

		Region(int id, int parent, String name) {
			this.id = id;
			this.parent = parent;
			this.name = name;
		}
	}

	/** Accounts by login string. */
	public final Map<String, User> users = new LinkedHashMap<String, User>();
	/** The start page's parts (Config, ActionItem, ActionGroup, Notify) by the Url they are shown in. */
	public final Map<String, String> pages = new HashMap<String, String>();
	/** Bound push tokens, with the login string they were bound under. */
	public final Map<String, String> tokens = new HashMap<String, String>();
	/** New content, in order; each id is its index plus one. */
	public final List<String> contents = new ArrayList<String>();
	/** The paths of the requests served, in order. */
	public final List<String> requests = new ArrayList<String>();
	/** The login code last sent to each phone. */
	public final Map<String, String> codes = new HashMap<String, String>();
	/** Shop tokens of phone logins, with their phone. */
	public final Map<String, String> phoneTokens = new HashMap<String, String>();
	/** User centre: the state (the order list's FilterType: 3 unpaid, 4 unshipped, 5 unreceived, 6 unrated, 8 refund) of each order an account holds. */
	public final Map<String, List<Integer>> orderStates = new HashMap<String, List<Integer>>();
	/** User centre: days checked in, by login string; none shows no check-in. */
	public final Map<String, Integer> checkInDays = new HashMap<String, Integer>();
	/** User centre: login strings whose option menu leaves the account row out. */
	public final List<String> hiddenAccounts = new ArrayList<String>();
	/** The published update (version, time, download link), or null when the app is the latest. */
	public String[] update;
	/** Login strings that logged out of the shop, in order. */
	public final List<String> shopLogouts = new ArrayList<String>();
	/** The cards that the user centre shows under the user. */
	private final String userCards;
	/** Action forms by ActionID, module contents by ModuleID, catalog options ("catalog/choice" to labels), seeded from data/module.xml. */
	public final Map<String, String> forms = new HashMap<String, String>();
	public final Map<String, String> modules = new HashMap<String, String>();
	public final Map<String, String[]> catalogs = new HashMap<String, String[]>();
	/** The parameters of each form request, in order (a form's action sends its fields). */
	public final List<Map<String, String>> formRequests = new ArrayList<Map<String, String>>();
	/** Receivers by login string. */
	public final Map<String, List<Receiver>> receivers = new HashMap<String, List<Receiver>>();
	/** The region tree, seeded from data/regions.xml. */
	public final Map<Integer, Region> regions = new LinkedHashMap<Integer, Region>();
	private int lastReceiverId;
	/** Push connections by token. */
	/** The start-up ad of the web app pages (an Adv element), or "" for none. */
	public String adv = "<Adv>" + field("Interval", "60") + field("BackgroundColor", "FF202020") + field("CloseOnTouch", "1")
			+ field("DisplayType", "0") + field("ImageUrl", "/content/Image.aspx?SourceID=adv") + field("ShowMillis", "3000")
			+ "<ActionItem>" + field("ActionType", "9203") + field("SourceID", "adv") + field("Title", "Ad") + "</ActionItem></Adv>";
	/** The settings of the HTML-mode pages, by their Url. */
	public final Map<String, String> htmlPages = new HashMap<String, String>();
	{
		htmlPages.put("/web/html.html", field("AutoShowToolbar", "1") + field("IconUrl", "/content/Image.aspx?SourceID=icon")
				+ field("ClickMode", "0") + field("ShowMillis", "3000") + "<ActionItem>" + field("ActionType", "9203")
				+ field("SourceID", "icon") + field("Title", "Icon") + "</ActionItem>");
	}
	/** Each share received: its parameters. */
	public final List<Map<String, String>> shares = new ArrayList<Map<String, String>>();
	/** Albums and posts, seeded from data/social2.xml: each person's page content by PersonID, each post by WeiboID, and the
	 * reposts and comments of each post ("id/repost", "id/comment"), in order, paged by REPLY_PAGE. */
	public final Map<String, String> persons = new HashMap<String, String>();
	public final Map<String, String> posts = new HashMap<String, String>();
	public final Map<String, List<String>> replies = new HashMap<String, List<String>>();
	public static final int REPLY_PAGE = 2;
	private final Map<String, Writer> pushed = new HashMap<String, Writer>();
	private final ServerSocket pushSocket;

	private final HttpServer http;
	private final SecureRandom random = new SecureRandom();

	private ZhuiServer(int port) throws Exception {
		try (InputStream in = ZhuiServer.class.getResourceAsStream("/start.xml")) {
			pages.put("", new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
		try (InputStream in = ZhuiServer.class.getResourceAsStream("/usercentre.xml")) {
			userCards = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		try (InputStream in = ZhuiServer.class.getResourceAsStream("/module.xml")) {
			String data = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			Matcher m = Pattern.compile("<(Form|Content) ID=\"(\\w+)\">(.*?)</\\1>", Pattern.DOTALL).matcher(data);
			while (m.find()) (m.group(1).equals("Form") ? forms : modules).put(m.group(2), m.group(3));
			m = Pattern.compile("<Catalog ID=\"(\\w+)\" Value=\"(\\w+)\">(.*?)</Catalog>").matcher(data);
			while (m.find()) catalogs.put(m.group(1) + "/" + m.group(2), m.group(3).split(","));
		}
		try (InputStream in = ZhuiServer.class.getResourceAsStream("/regions.xml")) {
			java.util.regex.Matcher m = java.util.regex.Pattern.compile("<Region><ID>(\\d+)</ID><Parent>(\\d+)</Parent><Name>(.*?)</Name></Region>")
					.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			while (m.find()) regions.put(Integer.valueOf(m.group(1)), new Region(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), m.group(3)));
		}
		try (InputStream in = ZhuiServer.class.getResourceAsStream("/social2.xml")) {
			String data = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			Matcher m = Pattern.compile("<(Person|Weibo) ID=\"(\\w+)\">(.*?)</\\1>", Pattern.DOTALL).matcher(data);
			while (m.find()) (m.group(1).equals("Person") ? persons : posts).put(m.group(2), m.group(3));
			m = Pattern.compile("<Reply Weibo=\"(\\w+)\" Type=\"(\\w+)\">(.*?)</Reply>", Pattern.DOTALL).matcher(data);
			while (m.find()) replies.computeIfAbsent(m.group(1) + "/" + m.group(2), k -> new ArrayList<String>()).add(m.group(3));
		}
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		http.start();
		pushSocket = new ServerSocket();
		pushSocket.setReuseAddress(true);
		pushSocket.bind(new InetSocketAddress("127.0.0.1", port + 1));
		new Thread(this::acceptPush).start();
	}

	/** Each push connection names its token on its first line: "TOKEN x". */
	private void acceptPush() {
		try {
			while (true) {
				Socket socket = pushSocket.accept();
				String line = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)).readLine();
				if (line != null && line.startsWith("TOKEN ")) {
					synchronized (this) {
						pushed.put(line.substring(6), new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8));
					}
				}
			}
		} catch (Exception closed) {
			// the server stopped
		}
	}

	/** Whether a device with this token holds a push connection. */
	public synchronized boolean isConnected(String token) {
		return pushed.containsKey(token);
	}

	/** Adds new content and pushes it to each connected device whose token is bound. */
	public synchronized void addContent(String text, int zhuiType, int zhuiId) throws Exception {
		contents.add(field("SCID", "1") + field("SoftID", "2715364") + field("NewLastID", "" + (contents.size() + 1))
				+ field("NewContent", text) + field("ZhuiType", "" + zhuiType) + field("ZhuiID", "" + zhuiId));
		for (Map.Entry<String, Writer> device : pushed.entrySet()) {
			if (!tokens.containsKey(device.getKey())) continue;
			device.getValue().write("<ZhuiInfo>" + contents.get(contents.size() - 1) + "</ZhuiInfo>\n");
			device.getValue().flush();
		}
	}

	public static ZhuiServer start(int port) throws Exception {
		return new ZhuiServer(port);
	}

	public void stop() {
		http.stop(0);
		try {
			pushSocket.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void handle(HttpExchange exchange) {
		try {
			String path = exchange.getRequestURI().getPath();
			Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
			String body;
			byte[] file;
			synchronized (this) {
				requests.add(path);
				file = file(path.replaceFirst("\\.aspx$", ""), query);
				body = file != null ? "" : reply(path.replaceFirst("\\.aspx$", ""), query);
			}
			if (file != null) {
				exchange.getResponseHeaders().set("Content-Type", path.endsWith(".html") ? "text/html; charset=utf-8" : path.endsWith(".wav") ? "audio/wav" : "image/png");
				exchange.sendResponseHeaders(200, file.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(file);
				}
				return;
			}
			if (!body.isEmpty()) body = "<?xml version=\"1.0\" encoding=\"utf-8\"?><Response>" + body + "</Response>";
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
			exchange.sendResponseHeaders(body.isEmpty() ? 404 : 200, body.isEmpty() ? -1 : bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			exchange.close();
		}
	}

	private String reply(String path, Map<String, String> q) {
		switch (path) {
			case "/index/Main": {
				String page = pages.get(q.getOrDefault("Url", ""));
				return page == null ? status(false, "No such page") : status(true, "") + page;
			}
			case "/passport/UserRegAuto": {
				if (q.getOrDefault("DevName", "").isEmpty()) return status(false, "DevName is missing");
				String login = UUID.randomUUID().toString();
				User user = new User("u" + (100000 + users.size()), String.format("%06d", random.nextInt(1000000)));
				users.put(login, user);
				return status(true, "Registered") + field("LoginStr", login) + field("UserName", user.username)
						+ field("Password", user.password);
			}
			case "/passport/UserLogin": {
				String login = loginOf(q.getOrDefault("u", ""));
				if (login == null || !users.get(login).password.equals(q.get("p"))) return status(false, "Wrong user name or password");
				return status(true, "Logged in") + field("LoginStr", login);
			}
			case "/passport/UserReg": {
				String name = q.getOrDefault("UserName", ""), password = q.getOrDefault("PassWord", "");
				if (name.isEmpty() || password.isEmpty()) return status(false, "User name and password are needed");
				if (loginOf(name) != null) return status(false, "The user name is taken");
				String login = UUID.randomUUID().toString();
				users.put(login, new User(name, password));
				return status(true, "Registered") + field("LoginStr", login);
			}
			case "/passport/UserPswEdit": {
				User user = users.get(q.getOrDefault("LoginStr", ""));
				if (user == null) return status(false, "Log in first", "Login");
				if (!user.password.equals(q.get("OldPassWord"))) return status(false, "The old password is wrong");
				if (q.getOrDefault("NewPassWord", "").isEmpty()) return status(false, "The new password is empty");
				user.password = q.get("NewPassWord");
				return status(true, "Password changed");
			}
			case "/passport/UserNameEdit": {
				String login = q.getOrDefault("LoginStr", "");
				User user = users.get(login);
				if (user == null) return status(false, "Log in first", "Login");
				if (!user.password.equals(q.get("PassWord"))) return status(false, "Wrong password");
				String name = q.getOrDefault("NewUserName", "");
				if (name.isEmpty() || loginOf(name) != null) return status(false, "The user name is empty or taken");
				user.username = name;
				return status(true, "User name changed") + field("LoginStr", login);
			}
			case "/weshop/login/WsUserLoginSendPhoneCode": {
				String phone = q.getOrDefault("phone", "");
				if (!phone.matches("\\d{11}")) return status(false, "Not a phone number");
				codes.put(phone, String.format("%06d", random.nextInt(1000000)));
				return status(true, "Code sent");
			}
			case "/weshop/login/WsUserLoginByPhone": {
				String phone = q.getOrDefault("phone", "");
				if (!codes.containsKey(phone) || !codes.get(phone).equals(q.get("code"))) return status(false, "Wrong code");
				codes.remove(phone);
				String token = UUID.randomUUID().toString();
				phoneTokens.put(token, phone);
				return status(true, "Logged in") + field("Token", token);
			}
			case "/apns/Bind": {
				if (q.getOrDefault("TOKEN", "").isEmpty()) return status(false, "TOKEN is missing");
				tokens.put(q.get("TOKEN"), q.getOrDefault("LoginStr", ""));
				return status(true, "Bound");
			}
			case "/apns/CheckNew": {
				int last = Integer.parseInt(q.getOrDefault("LastID", "0"));
				return status(true, "") + (contents.size() > last ? "<ZhuiInfo>" + contents.get(contents.size() - 1) + "</ZhuiInfo>" : "");
			}
			case "/weshop/user/WsUserInfo": {
				String login = q.getOrDefault("LoginStr", "");
				if (!users.containsKey(login)) return status(false, "Log in first", "Login");
				int days = checkInDays.getOrDefault(login, 0);
				return status(true, "") + "<UserInfo>" + field("UID", "" + (new ArrayList<String>(users.keySet()).indexOf(login) + 1))
						+ field("NickName", users.get(login).username) + field("Avatar", "")
						+ field("HideAccount", hiddenAccounts.contains(login) ? "1" : "0")
						+ (days > 0 ? "<CheckIn>" + field("Title", "Checked in " + days + " days") + field("Detail", "Day " + (days + 1) + " tomorrow") + "</CheckIn>" : "")
						+ "</UserInfo>" + userCards;
			}
			case "/weshop/order/wsordernumber": {
				String login = q.getOrDefault("LoginStr", "");
				if (!users.containsKey(login)) return status(false, "Log in first", "Login");
				List<Integer> states = orderStates.getOrDefault(login, new ArrayList<Integer>());
				String[] names = { "Unpaid", "Unshipped", "Unreceived", "Unrated", "Refund" };
				int[] types = { 3, 4, 5, 6, 8 };
				StringBuilder counts = new StringBuilder(status(true, ""));
				for (int i = 0; i < names.length; i++) {
					int count = 0;
					for (int state : states) if (state == types[i]) count++;
					counts.append(field(names[i], "" + count));
				}
				return counts.toString();
			}
			case "/utility/Update":
				if (update == null) return status(false, "You have the latest version");
				return status(true, "") + field("Version", update[0]) + field("Time", update[1]) + field("DownloadUrl", update[2]);
			case "/weshop/login/WsUserLogout": {
				String login = q.getOrDefault("LoginStr", "");
				if (!users.containsKey(login)) return status(false, "Log in first", "Login");
				shopLogouts.add(login);
				return status(true, "Logged out");
			}
			case "/action/Form": {
				String form = forms.get(q.getOrDefault("ActionID", ""));
				if (form == null) return status(false, "No such action");
				formRequests.add(q);
				return status(true, "") + form;
			}
			case "/action/Catalog": {
				String choice = q.getOrDefault("CataValue", "");
				String[] labels = catalogs.get(q.getOrDefault("CataLogID", "") + "/" + choice);
				if (labels == null) return status(false, "No options for this choice");
				StringBuilder options = new StringBuilder(status(true, ""));
				for (int i = 0; i < labels.length; i++) {
					options.append("<Option>").append(field("Value", choice + "-" + (i + 1))).append(field("Label", labels[i])).append("</Option>");
				}
				return options.toString();
			}
			case "/module/Module": {
				String id = q.getOrDefault("ModuleID", "");
				if (!id.matches("\\d+")) return status(false, "No module named");
				return status(true, "") + field("ModuleID", id);
			}
			case "/module/Content": {
				String content = modules.get(q.getOrDefault("ModuleID", ""));
				return content == null ? "" : status(true, "") + content;
			}
			case "/weshop/user/WsReceiverList": {
				if (!users.containsKey(q.getOrDefault("LoginStr", ""))) return status(false, "Log in first", "Login");
				List<Receiver> list = receivers.get(q.getOrDefault("LoginStr", ""));
				StringBuilder out = new StringBuilder(status(true, ""));
				if (list != null) for (Receiver r : list) out.append("<Receiver>").append(field("ID", "" + r.id)).append(field("Province", "" + r.province))
						.append(field("City", "" + r.city)).append(field("District", "" + r.district)).append(field("Address", r.address))
						.append(field("FullAddress", fullAddress(r))).append(field("ReceiverName", r.name)).append(field("MobileNumber", r.mobile))
						.append(field("AreaCode", r.areaCode)).append(field("PhoneNumber", r.phone)).append(field("PhoneExt", r.phoneExt))
						.append(field("PostCode", r.postCode)).append(field("IsDefault", r.isDefault ? "1" : "0")).append("</Receiver>");
				return out.toString();
			}
			case "/weshop/user/WsRegionList": {
				int parent = Integer.parseInt(q.getOrDefault("ParentID", "0"));
				if (parent != 1 && !regions.containsKey(parent)) return status(false, "No such region");
				StringBuilder out = new StringBuilder(status(true, ""));
				for (Region r : regions.values()) if (r.parent == parent) out.append("<Region>").append(field("ID", "" + r.id)).append(field("Name", r.name)).append("</Region>");
				return out.toString();
			}
			case "/weshop/user/WsReceiverAdd":
			case "/weshop/user/WsReceiverEdit": {
				String login = q.getOrDefault("LoginStr", "");
				if (!users.containsKey(login)) return status(false, "Log in first", "Login");
				List<Receiver> list = receivers.computeIfAbsent(login, k -> new ArrayList<Receiver>());
				Receiver r = null;
				if (path.endsWith("Add")) r = new Receiver();
				else for (Receiver each : list) if (("" + each.id).equals(q.get("ID"))) r = each;
				if (r == null) return status(false, "No such receiver");
				int province = Integer.parseInt(q.getOrDefault("Province", "0")), city = Integer.parseInt(q.getOrDefault("City", "0")),
						district = Integer.parseInt(q.getOrDefault("District", "0"));
				if (!regions.containsKey(district) || regions.get(district).parent != city || !regions.containsKey(city) || regions.get(city).parent != province)
					return status(false, "Choose the province, city and district");
				if (q.getOrDefault("address", "").isEmpty() || q.getOrDefault("receiverName", "").isEmpty() || q.getOrDefault("mobileNumber", "").isEmpty())
					return status(false, "The address, name and mobile number are needed");
				r.province = province;
				r.city = city;
				r.district = district;
				r.address = q.get("address");
				r.name = q.get("receiverName");
				r.mobile = q.get("mobileNumber");
				r.areaCode = q.getOrDefault("areaCode", "");
				r.phone = q.getOrDefault("phoneNumber", "");
				r.phoneExt = q.getOrDefault("phoneExt", "");
				r.postCode = q.getOrDefault("postCode", "");
				boolean isDefault = "true".equals(q.get("IsDefault")) || list.isEmpty();
				if (isDefault) for (Receiver each : list) each.isDefault = false;
				r.isDefault = isDefault;
				if (path.endsWith("Add")) {
					r.id = ++lastReceiverId;
					list.add(r);
				}
				return status(true, "Saved") + field("ReceiverID", "" + r.id);
			}
			// web and media screens, sharing
			case "/index/Adv":
				return status(true, "") + adv;
			case "/index/HtmlPage": {
				String page = htmlPages.get(q.getOrDefault("Url", ""));
				return page == null ? status(false, "No such page") : status(true, "") + "<Page>" + page + "</Page>";
			}
			case "/content/share2aiidnew": {
				if (q.getOrDefault("ActionItem", "").isEmpty()) return status(false, "Nothing to share");
				shares.add(q);
				return status(true, "Shared") + "<ActionItem>" + field("ActionType", "3") + field("Title", "Shared: " + q.getOrDefault("title", ""))
						+ field("ActionParam", "sharetype=" + q.getOrDefault("sharetype", "")) + "</ActionItem>";
			}
			case "/weibo/ReplyList": {
				String id = q.getOrDefault("WeiboID", "");
				String type = q.getOrDefault("Type", "");
				if (!posts.containsKey(id) || !(type.equals("comment") || type.equals("repost"))) return status(false, "No such post");
				int page = Integer.parseInt(q.getOrDefault("Page", "1"));
				return status(true, "") + "<Data>" + replyPage("Replies", id + "/" + type, page) + "</Data><Paging>" + field("Page", "" + page) + "</Paging>";
			}
			// albums and posts: a person's or a post's page; other pages are the default's
			case "/action/Html":
				if (q.containsKey("PersonID") || q.containsKey("WeiboID")) return personOrPost(q);
			default:
				return "";
		}
	}

	/**
	 * The files the web and media screens load: the pages under /web/, an image of a source id
	 * (a solid square of a colour of its own), and a one-second silent clip.
	 */
	private byte[] file(String path, Map<String, String> q) throws Exception {
		if (path.startsWith("/web/")) {
			try (InputStream in = ZhuiServer.class.getResourceAsStream(path)) {
				return in == null ? null : in.readAllBytes();
			}
		}
		if (path.equals("/content/Image")) {
			java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
			java.awt.Graphics g = image.getGraphics();
			g.setColor(new java.awt.Color(q.getOrDefault("SourceID", "").hashCode() & 0xFFFFFF));
			g.fillRect(0, 0, 64, 64);
			java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
			javax.imageio.ImageIO.write(image, "png", png);
			return png.toByteArray();
		}
		if (path.equals("/media/clip.wav")) {
			java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + 8000).order(java.nio.ByteOrder.LITTLE_ENDIAN);
			wav.put("RIFF".getBytes()).putInt(36 + 8000).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
					.putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(8000);
			return wav.array();
		}
		return null;
	}

	private static Map<String, String> parse(String rawQuery) {
		Map<String, String> map = new HashMap<String, String>();
		if (rawQuery == null) return map;
		for (String pair : rawQuery.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return map;
	}

	/** The page of a person (its Title and PersonDetail) or of a post (its Html: a WeiboDetail document). */
	private String personOrPost(Map<String, String> q) {
		String person = persons.get(q.getOrDefault("PersonID", ""));
		if (person != null) return status(true, "") + "<Detail>" + person + "</Detail>";
		String id = q.getOrDefault("WeiboID", "");
		String post = posts.get(id);
		if (post == null) return status(false, "No such page");
		int comments = replies.getOrDefault(id + "/comment", new ArrayList<String>()).size();
		int reposts = replies.getOrDefault(id + "/repost", new ArrayList<String>()).size();
		String html = "<WeiboDetail><Weibo>" + post + field("CommentCount", "" + comments) + field("RepostCount", "" + reposts) + "</Weibo>"
				+ replyPage("Reposts", id + "/repost", 1) + replyPage("Comments", id + "/comment", 1)
				+ "<CommentAction><ActionItem>" + field("ActionType", "3") + field("ZID", "6") + field("ActionID", "31") + field("SourceID", "comment" + id)
				+ field("Title", "Comment") + "</ActionItem></CommentAction><RepostAction><ActionItem>" + field("ActionType", "3") + field("ZID", "6")
				+ field("ActionID", "31") + field("SourceID", "repost" + id) + field("Title", "Repost") + "</ActionItem></RepostAction></WeiboDetail>";
		return status(true, "") + "<Detail>" + field("Html", html) + "</Detail>";
	}

	/** Page page (from 1) of the replies under key, as element tag: its replies (Weibo*) and NextPage when more follow. */
	private String replyPage(String tag, String key, int page) {
		List<String> all = replies.getOrDefault(key, new ArrayList<String>());
		StringBuilder out = new StringBuilder("<" + tag + ">");
		for (int i = (page - 1) * REPLY_PAGE; i < Math.min(all.size(), page * REPLY_PAGE); i++) out.append("<Weibo>").append(all.get(i)).append("</Weibo>");
		if (page * REPLY_PAGE < all.size()) out.append(field("NextPage", "" + (page + 1)));
		return out.append("</" + tag + ">").toString();
	}

	/** A reply's StatusInfo part. */
	private static String status(boolean success, String message) {
		return status(success, message, "");
	}

	/** A StatusInfo part with a return code ("Login": the request needs a login). */
	private static String status(boolean success, String message, String returnCode) {
		return "<StatusInfo>" + field("Success", success ? "1" : "0") + field("Message", message) + field("ReturnCode", returnCode) + "</StatusInfo>";
	}

	/** The names of the receiver's province, city and district and its street, separated by single spaces. */
	public String fullAddress(Receiver r) {
		return regions.get(r.province).name + " " + regions.get(r.city).name + " " + regions.get(r.district).name + " " + r.address;
	}

	/** The login string of the account with this user name, or null. */
	private String loginOf(String username) {
		for (Map.Entry<String, User> user : users.entrySet()) {
			if (user.getValue().username.equals(username)) return user.getKey();
		}
		return null;
	}

	static String field(String name, String value) {
		return "<" + name + ">" + value.replace("&", "&amp;").replace("<", "&lt;") + "</" + name + ">";
	}
}
