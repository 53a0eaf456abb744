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
	/** An order's status codes; the order list's FilterType N shows the orders of status N (0: all). */
	public static final int UNPAID = 3, TO_SHIP = 4, SHIPPED = 5, FINISHED = 6, CANCELLED = 8;

	/** An order of one seller's goods. */
	public static final class Order {
		public final int id;
		public final String login;
		public final long sellerUid;
		public final double freight;
		public final String created;
		public int status = UNPAID;
		/** The receiver's id, the buyer's comment and the coupon's discount (order submissions). */
		public int receiver;
		public String comment = "";
		public double discount;
		/** Its goods: item id, name, unit price, count. */
		public final List<Object[]> goods = new ArrayList<Object[]>();
		/** Its logistics entries: parcel number (from 1), time "yyyy-MM-dd HH:mm:ss", description. */
		public final List<String[]> logistics = new ArrayList<String[]>();

		Order(int id, String login, long sellerUid, double freight, String created) {
			this.id = id;
			this.login = login;
			this.sellerUid = sellerUid;
			this.freight = freight;
			this.created = created;
		}

		public void addGoods(long itemId, String name, double price, int count) {
			goods.add(new Object[] { itemId, name, price, count });
		}

		public double total() {
			double total = freight - discount;
			for (Object[] g : goods) total += (Double) g[2] * (Integer) g[3];
			return total;
		}
	}

	/** A seller: its goods ship free within its province, else for its fee. */
	public static final class Seller {
		public int id, province;
		public String name;
		public double fee;
	}

	/** A product (its one sku is 1). */
	public static final class Product {
		public int id, seller, stock;
		public String title;
		public double price;
	}

	/** A line of a cart: count of a product. */
	public static final class CartLine {
		public int id, product, count;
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
	/** Content pages (Title, Html, OrgUrl) by ArticleID, seeded from data/module.xml. */
	public final Map<String, String> articles = new HashMap<String, String>();
	public final Map<String, String[]> catalogs = new HashMap<String, String[]>();
	/** The parameters of each form request, in order (a form's action sends its fields). */
	public final List<Map<String, String>> formRequests = new ArrayList<Map<String, String>>();
	/** Receivers by login string. */
	public final Map<String, List<Receiver>> receivers = new HashMap<String, List<Receiver>>();
	/** The region tree, seeded from data/regions.xml. */
	public final Map<Integer, Region> regions = new LinkedHashMap<Integer, Region>();
	private int lastReceiverId;
	/** Sellers and products, seeded from data/sellers.xml. */
	public final Map<Integer, Seller> sellers = new LinkedHashMap<Integer, Seller>();
	public final Map<Integer, Product> products = new LinkedHashMap<Integer, Product>();
	/** Carts by login string. */
	public final Map<String, List<CartLine>> carts = new HashMap<String, List<CartLine>>();
	private int lastLineId;
	/** Orders, by id: those the cart and order submissions create (createOrder). */
	public final Map<Integer, Order> orders = new LinkedHashMap<Integer, Order>();
	/** The payments that WsOrderPay handed out: their order ids by the pay info's sign. */
	private final Map<String, String> payments = new HashMap<String, String>();
	/** The sellers that buyers asked to contact them, as "buyer login -> seller uid". */
	public final List<String> contacts = new ArrayList<String>();
	/** The shop: its goods, comments and favourites. */
	public final ShopCatalog shop = new ShopCatalog();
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
	/** The items a shake picks from at random (never the last one twice running). */
	public final List<String> shakeItems = new ArrayList<String>();
	private int lastShake = -1;
	{
		String[][] seeds = { { "Red teapot", "Teahouse", "photo3", "Ann", "Nice pot", "1" }, { "Blue cup", "Cup shop", "photo4", "Bob", "Lovely", "0" },
				{ "Green bowl", "Kitchen", "photo5", "Cid", "Good value", "1" } };
		for (String[] seed : seeds) {
			shakeItems.add(field("Title", seed[0]) + field("Subtitle", seed[1]) + field("ImageUrl", "/content/Image.aspx?SourceID=" + seed[2])
					+ field("AvatarUrl", "/content/Image.aspx?SourceID=" + seed[3]) + field("Label", seed[3]) + field("Text", seed[4])
					+ field("ImageUrl2", "/content/Image.aspx?SourceID=" + seed[2] + "b") + field("Text1", seed[1]) + field("Text2", seed[4])
					+ field("Liked", seed[5]) + "<ActionItem>" + field("ActionType", "9203") + field("SourceID", seed[2]) + field("Title", seed[0]) + "</ActionItem>");
		}
	}
	/** Each share received: its parameters. */
	public final List<Map<String, String>> shares = new ArrayList<Map<String, String>>();
	/** Albums and posts, seeded from data/details.xml: each person's page content by PersonID, each post by WeiboID, and the
	 * reposts and comments of each post ("id/repost", "id/comment"), in order, paged by REPLY_PAGE. */
	public final Map<String, String> persons = new HashMap<String, String>();
	public final Map<String, String> posts = new HashMap<String, String>();
	public final Map<String, List<String>> replies = new HashMap<String, List<String>>();
	public static final int REPLY_PAGE = 2;
	private final Map<String, Writer> pushed = new HashMap<String, Writer>();
	private final ServerSocket pushSocket;

	/** Home pages, follows, check-ins, the friend feed, messages. */
	public final SocialData social;
	private final HttpServer http;
	private final SecureRandom random = new SecureRandom();

	private ZhuiServer(int port) throws Exception {
		try (InputStream in = ZhuiServer.class.getResourceAsStream("/start.xml")) {
			pages.put("", new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
		social = new SocialData(users);
		loadLists();
		try (InputStream in = ZhuiServer.class.getResourceAsStream("/usercentre.xml")) {
			userCards = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		try (InputStream in = ZhuiServer.class.getResourceAsStream("/module.xml")) {
			String data = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			Matcher m = Pattern.compile("<(Form|Content|Article) ID=\"(\\w+)\">(.*?)</\\1>", Pattern.DOTALL).matcher(data);
			while (m.find()) (m.group(1).equals("Form") ? forms : m.group(1).equals("Article") ? articles : modules).put(m.group(2), m.group(3));
			m = Pattern.compile("<Catalog ID=\"(\\w+)\" Value=\"(\\w+)\">(.*?)</Catalog>").matcher(data);
			while (m.find()) catalogs.put(m.group(1) + "/" + m.group(2), m.group(3).split(","));
		}
		try (InputStream in = ZhuiServer.class.getResourceAsStream("/regions.xml")) {
			java.util.regex.Matcher m = java.util.regex.Pattern.compile("<Region><ID>(\\d+)</ID><Parent>(\\d+)</Parent><Name>(.*?)</Name></Region>")
					.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			while (m.find()) regions.put(Integer.valueOf(m.group(1)), new Region(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), m.group(3)));
		}
		try (InputStream in = ZhuiServer.class.getResourceAsStream("/details.xml")) {
			String data = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			Matcher m = Pattern.compile("<(Person|Weibo) ID=\"(\\w+)\">(.*?)</\\1>", Pattern.DOTALL).matcher(data);
			while (m.find()) (m.group(1).equals("Person") ? persons : posts).put(m.group(2), m.group(3));
			m = Pattern.compile("<Reply Weibo=\"(\\w+)\" Type=\"(\\w+)\">(.*?)</Reply>", Pattern.DOTALL).matcher(data);
			while (m.find()) replies.computeIfAbsent(m.group(1) + "/" + m.group(2), k -> new ArrayList<String>()).add(m.group(3));
		}
		try (InputStream in = ZhuiServer.class.getResourceAsStream("/sellers.xml")) {
			String shop = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			java.util.regex.Matcher m = java.util.regex.Pattern.compile("<Seller><ID>(\\d+)</ID><Name>(.*?)</Name><Province>(\\d+)</Province><Fee>(.*?)</Fee></Seller>").matcher(shop);
			while (m.find()) {
				Seller seller = new Seller();
				seller.id = Integer.parseInt(m.group(1));
				seller.name = m.group(2);
				seller.province = Integer.parseInt(m.group(3));
				seller.fee = Double.parseDouble(m.group(4));
				sellers.put(seller.id, seller);
			}
			m = java.util.regex.Pattern.compile("<Product><ID>(\\d+)</ID><Seller>(\\d+)</Seller><Title>(.*?)</Title><Price>(.*?)</Price><Stock>(\\d+)</Stock></Product>").matcher(shop);
			while (m.find()) {
				Product product = new Product();
				product.id = Integer.parseInt(m.group(1));
				product.seller = Integer.parseInt(m.group(2));
				product.title = m.group(3);
				product.price = Double.parseDouble(m.group(4));
				product.stock = Integer.parseInt(m.group(5));
				products.put(product.id, product);
			}
		}
		// The shop's goods are sold by the seller with the shop's ID, each from a stock of 99 (shop.xml gives none).
		for (ShopCatalog.Item item : shop.items.values()) {
			Product product = new Product();
			product.id = (int) item.id;
			product.seller = (int) shop.shopId;
			product.title = item.title;
			product.price = Double.parseDouble(item.price);
			product.stock = 99;
			products.put(product.id, product);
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

	/** Makes an unpaid order of the account of login, as an order submission does; goods go in with addGoods. */
	public synchronized Order createOrder(String login, long sellerUid, double freight) {
		Order order = new Order(orders.size() + 1, login, sellerUid, freight,
				new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
		orders.put(order.id, order);
		return order;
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
			// A posted form's fields are read as the query's, as ASP.NET reads them
			query.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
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
			case "/weshop/user/WsHomePage":
			case "/weshop/user/WsFollowCancel":
			case "/weshop/user/WsCheckIn":
			case "/weshop/user/WsFriendDynamic":
			case "/weshop/user/WsMsgList":
			case "/weshop/user/WsMsgAdd":
			case "/weshop/user/WsMsgLast":
				return social.reply(path, q);
			case "/list/ContentList":
				return contentList(q);
			case "/weshop/item/WsItemFavList":
				return favouriteList(q);
			case "/weshop/user/WsUserInfo": {
				String login = q.getOrDefault("LoginStr", "");
				if (!users.containsKey(login)) return status(false, "Log in first", "Login");
				int days = checkInDays.getOrDefault(login, 0);
				return status(true, "") + "<UserInfo>" + field("UID", "" + (new ArrayList<String>(users.keySet()).indexOf(login) + 1))
						+ field("NickName", users.get(login).username) + field("Avatar", "/content/Image.aspx?SourceID=" + login)
						+ field("HideAccount", hiddenAccounts.contains(login) ? "1" : "0")
						+ (days > 0 ? "<CheckIn>" + field("Title", "Checked in " + days + " days") + field("Detail", "Day " + (days + 1) + " tomorrow") + "</CheckIn>" : "")
						+ "</UserInfo>" + userCards;
			}
			case "/weshop/order/wsordernumber": {
				String login = q.getOrDefault("LoginStr", "");
				if (!users.containsKey(login)) return status(false, "Log in first", "Login");
				String[] names = { "Unpaid", "Unshipped", "Unreceived", "Unrated", "Refund" };
				int[] types = { UNPAID, TO_SHIP, SHIPPED, FINISHED, CANCELLED };
				StringBuilder counts = new StringBuilder(status(true, ""));
				for (int i = 0; i < names.length; i++) {
					int count = 0;
					for (Order order : orders.values()) if (order.login.equals(login) && order.status == types[i]) count++;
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
			case "/list/Search": {
				// The shop's items whose title holds the word, as a text-list module of its own that the search's module page loads.
				StringBuilder found = new StringBuilder("<Module><Type>3</Type>");
				for (ShopCatalog.Item item : shop.items.values()) {
					if (item.title.contains(q.getOrDefault("Word", ""))) found.append("<Entry>").append(field("Title", item.title)).append(ShopCatalog.itemAction(item)).append("</Entry>");
				}
				String id = "" + (100000 + modules.size());
				modules.put(id, found + "</Module>");
				return status(true, "") + field("ModuleID", id);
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
			case "/weshop/order/WsShopCartList":
			case "/weshop/order/WsShopCartListSimple": {
				String login = q.getOrDefault("LoginStr", "");
				if (!users.containsKey(login)) return status(false, "Log in first", "Login");
				List<CartLine> cart = carts.getOrDefault(login, new ArrayList<CartLine>());
				if (path.endsWith("Simple")) return status(true, "") + field("Count", "" + cart.size());
				StringBuilder out = new StringBuilder(status(true, ""));
				for (Seller seller : sellers.values()) {
					StringBuilder lines = new StringBuilder();
					int n = 0;
					for (CartLine line : cart) {
						Product product = products.get(line.product);
						if (product.seller != seller.id) continue;
						n += line.count;
						lines.append("<Line>").append(field("ID", "" + line.id)).append(field("Title", product.title))
								.append(field("Price", money(product.price))).append(field("Count", "" + line.count)).append("</Line>");
					}
					if (n > 0) out.append("<Group>").append(field("ID", "" + seller.id)).append(field("Name", seller.name)).append(field("Info", n + " pcs")).append(lines).append("</Group>");
				}
				return out.toString();
			}
			case "/weshop/order/WsShopCartAdd": {
				String login = q.getOrDefault("LoginStr", "");
				if (!users.containsKey(login)) return status(false, "Log in first", "Login");
				Product product = products.get(Integer.parseInt(q.getOrDefault("ItemID", "0")));
				int count = Integer.parseInt(q.getOrDefault("BuyCount", "1"));
				if (product == null || count <= 0 || count > product.stock) return status(false, "Not that many in stock");
				return status(true, "Added to the cart") + field("CartItemID", "" + addToCart(login, product.id, count).id);
			}
			case "/weshop/order/WsShopCartEdit": {
				String login = q.getOrDefault("LoginStr", "");
				if (!users.containsKey(login)) return status(false, "Log in first", "Login");
				CartLine line = cartLine(login, q.getOrDefault("CartItemID", ""));
				if (line == null) return status(false, "No such cart line");
				int count = Integer.parseInt(q.getOrDefault("Count", "0"));
				if (count > products.get(line.product).stock) return status(false, "Not that many in stock");
				if (count <= 0) carts.get(login).remove(line);
				else line.count = count;
				return status(true, "Saved");
			}
			case "/weshop/order/WsOrderCart": {
				String login = q.getOrDefault("LoginStr", "");
				if (!users.containsKey(login)) return status(false, "Log in first", "Login");
				List<CartLine> lines = new ArrayList<CartLine>();
				for (String id : q.getOrDefault("CartID", "").split(",")) if (cartLine(login, id) != null) lines.add(cartLine(login, id));
				if (lines.isEmpty()) return status(false, "The cart is empty");
				Receiver receiver = defaultReceiver(login);
				StringBuilder out = new StringBuilder(status(true, "")).append(field("CartID", q.get("CartID"))).append(field("OrderIdentity", UUID.randomUUID().toString()))
						.append(field("HasReceiver", receivers.getOrDefault(login, new ArrayList<Receiver>()).isEmpty() ? "0" : "1"));
				if (receiver != null) out.append("<Receiver>").append(field("ID", "" + receiver.id)).append(field("City", "" + receiver.city))
						.append(field("FullAddress", fullAddress(receiver))).append(field("ReceiverName", receiver.name)).append(field("MobileNumber", receiver.mobile)).append("</Receiver>");
				double total = 0;
				for (Seller seller : sellers.values()) {
					StringBuilder items = new StringBuilder();
					double subtotal = 0;
					for (CartLine line : lines) {
						Product product = products.get(line.product);
						if (product.seller != seller.id) continue;
						subtotal += product.price * line.count;
						items.append("<Item>").append(field("Title", product.title)).append(field("Count", "" + line.count)).append(field("Subtitle", money(product.price)))
								.append("<Price>").append(field("Value", money(product.price * line.count)) + field("Symbol", "\u00a5")).append("</Price></Item>");
					}
					total += subtotal;
					if (items.length() > 0) out.append("<Seller>").append(field("ID", "" + seller.id)).append(field("Name", seller.name)).append(field("Subtotal", money(subtotal))).append(items).append("</Seller>");
				}
				return out.append(field("GoodsTotal", money(total))).toString();
			}
			case "/weshop/order/WsOrderCartYunfeiCalculator": {
				String login = q.getOrDefault("LoginStr", "");
				Receiver receiver = receiverOf(login, q.getOrDefault("receiverId", ""));
				if (receiver == null) return status(false, "Choose a receiver");
				StringBuilder out = new StringBuilder(status(true, ""));
				List<Integer> inCart = new ArrayList<Integer>();
				for (String id : q.getOrDefault("cartId", "").split(",")) if (cartLine(login, id) != null) inCart.add(products.get(cartLine(login, id).product).seller);
				for (Seller seller : sellers.values()) if (inCart.contains(seller.id)) out.append("<Freight>").append(field("SellerID", "" + seller.id)).append(field("State", "1"))
						.append(field("Text", "Freight to " + regions.get(receiver.city).name)).append("<Fee>").append(field("Value", money(freight(seller, receiver))) + field("Symbol", "\u00a5")).append("</Fee></Freight>");
				return out.toString();
			}
			case "/weshop/order/WsOrderCartSubmit": {
				String login = q.getOrDefault("LoginStr", "");
				if (!users.containsKey(login)) return status(false, "Log in first", "Login");
				Receiver receiver = receiverOf(login, q.getOrDefault("ReceiverId", ""));
				if (receiver == null) return status(false, "Choose a receiver");
				List<CartLine> lines = new ArrayList<CartLine>();
				for (String id : q.getOrDefault("CartID", "").split(",")) if (cartLine(login, id) != null) lines.add(cartLine(login, id));
				if (lines.isEmpty()) return status(false, "The cart is empty");
				StringBuilder tids = new StringBuilder();
				boolean needPay = false;
				for (Seller seller : sellers.values()) {
					Order order = null;
					for (CartLine line : lines) {
						Product product = products.get(line.product);
						if (product.seller != seller.id) continue;
						if (order == null) order = createOrder(login, seller.id, freight(seller, receiver));
						order.receiver = receiver.id;
						order.comment = q.getOrDefault("sellerComment_" + seller.id, "");
						order.addGoods(product.id, product.title, product.price, line.count);
						carts.get(login).remove(line);
					}
					if (order == null) continue;
					needPay |= order.total() > 0;
					tids.append(tids.length() == 0 ? "" : ",").append(order.id);
				}
				return status(true, "Ordered") + field("NeedPay", needPay ? "1" : "0") + field("TIDs", tids.toString());
			}
			case "/weshop/order/WsOrderConfirm":
			case "/weshop/order/WsOrderPrice":
			case "/weshop/order/WsOrderSubmit": {
				String login = q.getOrDefault("LoginStr", "");
				if (!users.containsKey(login)) return status(false, "Log in first", "Login");
				Product product = products.get(Integer.parseInt(q.getOrDefault(path.endsWith("Submit") ? "ItemId" : "ItemID", "0")));
				if (product == null) return status(false, "No such item");
				int count = Integer.parseInt(q.getOrDefault("BuyCount", "1"));
				if (count <= 0 || count > product.stock) return status(false, "Not that many in stock");
				Seller seller = sellers.get(product.seller);
				Receiver receiver = path.endsWith("Confirm") ? defaultReceiver(login) : receiverOf(login, q.getOrDefault("ReceiverId", ""));
				double freight = receiver == null ? 0 : freight(seller, receiver), discount = discount(product.price * count);
				if (path.endsWith("Price")) return status(true, "") + "<Freight>" + field("Count", "1") + "<Selected>" + field("Name", "Freight") + field("Value", money(freight))
						+ "</Selected></Freight>" + (discount > 0 ? "<Coupon>" + field("Count", "1") + "<Selected>" + field("Name", "Coupon") + field("Value", money(discount)) + "</Selected></Coupon>" : "");
				if (path.endsWith("Submit")) {
					if (receiver == null) return status(false, "Choose a receiver");
					Order order = createOrder(login, seller.id, freight);
					order.receiver = receiver.id;
					order.comment = q.getOrDefault("BuyComment", "");
					order.discount = discount;
					order.addGoods(product.id, product.title, product.price, count);
					return status(true, "Ordered") + field("NeedPay", order.total() > 0 ? "1" : "0") + field("TID", "" + order.id);
				}
				StringBuilder out = new StringBuilder(status(true, "")).append(field("HasAddress", receivers.getOrDefault(login, new ArrayList<Receiver>()).isEmpty() ? "0" : "1"));
				if (receiver != null) out.append("<Receiver>").append(field("ID", "" + receiver.id)).append(field("City", "" + receiver.city)).append(field("FullAddress", fullAddress(receiver)))
						.append(field("ReceiverName", receiver.name)).append(field("MobileNumber", receiver.mobile)).append(field("PhoneNumber", receiver.phone)).append("</Receiver>");
				out.append("<ActionItem>").append(field("ActionType", "210")).append(field("KeepHistory", "1")).append(field("Title", "Manage receivers")).append("</ActionItem>");
				return out.append(field("OrderIdentity", UUID.randomUUID().toString())).append("<Item>").append(field("ItemID", "" + product.id)).append(field("SkuID", "1"))
						.append(field("Title", product.title)).append(field("Price", money(product.price))).append(field("BuyCount", "" + count)).append(field("Stock", "" + product.stock))
						.append(field("PayUserID", "" + seller.id)).append(field("UserID", "" + seller.id)).append("</Item>").append(field("Freight", money(freight)))
						.append(field("Discount", money(discount))).append(field("Deliver", "express")).toString();
			}
			// web and media screens, sharing
			case "/index/Adv":
				return status(true, "") + adv;
			case "/index/HtmlPage": {
				String page = htmlPages.get(q.getOrDefault("Url", ""));
				return page == null ? status(false, "No such page") : status(true, "") + "<Page>" + page + "</Page>";
			}
			case "/content/Shake": {
				if (shakeItems.isEmpty()) return status(false, "Nothing to shake");
				int pick = random.nextInt(shakeItems.size());
				if (shakeItems.size() > 1 && pick == lastShake) pick = (pick + 1) % shakeItems.size();
				lastShake = pick;
				return status(true, "") + "<PageItem>" + shakeItems.get(pick) + "</PageItem>";
			}
			case "/content/share2aiidnew": {
				if (q.getOrDefault("ActionItem", "").isEmpty()) return status(false, "Nothing to share");
				shares.add(q);
				return status(true, "Shared") + field("Title", q.getOrDefault("title", "")) + field("Description", q.getOrDefault("description", ""))
						+ field("ImageUrl", q.getOrDefault("imgurl", "").startsWith("/") ? "http://127.0.0.1:" + PORT + q.get("imgurl") : q.getOrDefault("imgurl", "")) + field("ShareUrl", "http://127.0.0.1:" + PORT + "/web/share.html?id=" + shares.size())
						+ "<ActionItem>" + field("ActionType", "9205") + field("Title", "Share again") + field("ActionParam", q.getOrDefault("description", "")) + "</ActionItem>";
			}
			// Orders: my orders, order detail, order actions, logistics, payment.
			case "/weshop/order/WsOrderList": {
				if (!users.containsKey(q.getOrDefault("LoginStr", ""))) return status(false, "Log in first", "Login");
				int filter = number(q.get("FilterType")), size = Math.max(1, number(q.get("PageSize"))), page = Math.max(1, number(q.get("Page")));
				List<Order> mine = new ArrayList<Order>();
				for (Order order : orders.values()) {
					if (order.login.equals(q.get("LoginStr")) && (filter == 0 || order.status == filter)) mine.add(0, order);
				}
				StringBuilder out = new StringBuilder(status(true, "") + field("PageCount", "" + (mine.size() + size - 1) / size));
				for (Order order : mine.subList(Math.min(mine.size(), (page - 1) * size), Math.min(mine.size(), page * size))) {
					out.append("<Order>").append(field("ID", "" + order.id)).append(field("Title", "Order " + order.id))
							.append(field("StatusText", statusText(order.status))).append(price("TotalPrice", order.total()))
							.append(field("SellerUID", "" + order.sellerUid)).append(orderActions(order));
					for (Object[] g : order.goods) {
						out.append("<Goods>").append(field("ImageUrl", "/img/item" + g[0] + ".png")).append(field("Name", (String) g[1]))
								.append(field("ItemID", "" + g[0])).append(field("OrderID", "" + order.id)).append("</Goods>");
					}
					out.append("</Order>");
				}
				return out.toString();
			}
			case "/weshop/order/WsOrderDetail": {
				Order order = orders.get(number(q.get("OID")));
				if (order == null || !order.login.equals(q.get("LoginStr"))) return status(false, "No such order");
				StringBuilder out = new StringBuilder(status(true, "") + field("StatusText", statusText(order.status)));
				if (order.status == UNPAID) {
					out.append(action("ActionItem", "Cancel order", 9104, "OID=" + order.id + "&Op=cancel"))
							.append(action("ActionItem", "Contact the seller", 240, "toUID=" + order.sellerUid))
							.append(action("PayAction", "Pay now", 9103, "TID=" + order.id));
				} else if (order.status == SHIPPED) {
					out.append(action("ActionItem", "Logistics", 9102, "OID=" + order.id))
							.append(action("ActionItem", "Contact the seller", 240, "toUID=" + order.sellerUid));
				}
				for (Object[] g : order.goods) {
					out.append("<Item>").append(field("Product", "" + g[0])).append(field("ImageUrl", "/img/item" + g[0] + ".png"))
							.append(field("Name", (String) g[1])).append(price("Price", (Double) g[2])).append(field("Count", "" + g[3]))
							.append("</Item>");
				}
				return out.append("<Item/><Summary>").append(field("OrderID", "" + order.id)).append(field("CreateTime", order.created))
						.append(field("TotalAmount", String.format("%.2f", order.total()))).append("</Summary><Delivery>")
						.append(field("Label", "Freight")).append(field("Fee", String.format("%.2f", order.freight))).append("</Delivery>").toString();
			}
			case "/weshop/order/WsOrderAction": {
				if (!users.containsKey(q.getOrDefault("LoginStr", ""))) return status(false, "Log in first", "Login");
				if (number(q.get("ActionType")) == 240) {
					contacts.add(q.get("LoginStr") + " -> " + number(q.get("toUID")));
					return status(true, "The seller has been asked to contact you");
				}
				Order order = orders.get(number(q.get("OID")));
				if (order == null || !order.login.equals(q.get("LoginStr"))) return status(false, "No such order");
				if (!"cancel".equals(q.get("Op"))) return status(false, "Unknown order action");
				if (order.status != UNPAID) return status(false, "Only an unpaid order can be cancelled");
				order.status = CANCELLED;
				return status(true, "The order is cancelled");
			}
			case "/weshop/order/WsOrderLogistic": {
				Order order = orders.get(number(q.get("OID")));
				if (order == null || !order.login.equals(q.get("LoginStr"))) return status(false, "No such order");
				int parcels = 1, parcel = Math.max(1, number(q.get("Parcel")));
				for (String[] entry : order.logistics) parcels = Math.max(parcels, Integer.parseInt(entry[0]));
				StringBuilder out = new StringBuilder(status(true, ""));
				for (int i = 1; i <= parcels; i++) {
					out.append(action("Filter", "Parcel " + i, 9102, "OID=" + order.id + "&Parcel=" + i).replace("</Filter>", field("Selected", i == parcel ? "1" : "0") + "</Filter>"));
				}
				for (String[] entry : order.logistics) {
					if (Integer.parseInt(entry[0]) == parcel) out.append("<Item>").append(field("Time", entry[1])).append(field("Description", entry[2])).append("</Item>");
				}
				return out.toString();
			}
			case "/weshop/order/WsOrderPay": {
				if (!users.containsKey(q.getOrDefault("LoginStr", ""))) return status(false, "Log in first", "Login");
				List<Order> paid = new ArrayList<Order>();
				for (String id : (q.getOrDefault("TID", "0") + "," + q.getOrDefault("TIDs", "")).split(",")) {
					Order order = orders.get(number(id));
					if (order != null && order.login.equals(q.get("LoginStr")) && order.status == UNPAID && !paid.contains(order)) paid.add(order);
				}
				if (paid.isEmpty()) return status(false, "No unpaid order to pay");
				double total = 0;
				StringBuilder ids = new StringBuilder();
				for (Order order : paid) {
					total += order.total();
					ids.append(ids.length() == 0 ? "" : ",").append(order.id);
				}
				String signKey = UUID.randomUUID().toString();
				String info = "partner=\"zhui\"&out_trade_no=\"" + ids + "\"&total_fee=\"" + String.format("%.2f", total) + "\"&pay_type=\"" + q.get("PayType") + "\""
						+ "&notify_url=\"http://127.0.0.1:" + PORT + "/weshop/order/WsOrderPayNotify.aspx\"";
				payments.put(md5(info + signKey), ids.toString());
				return status(true, "") + field("PayInfo", info + "&sign=\"" + md5(info + signKey) + "\"") + field("SignKey", signKey);
			}
			case "/weshop/order/WsOrderPayNotify": {
				String ids = payments.remove(q.getOrDefault("sign", ""));
				if (ids == null || !ids.equals(q.get("out_trade_no"))) return status(false, "Unknown payment");
				for (String id : ids.split(",")) if (orders.get(number(id)).status == UNPAID) orders.get(number(id)).status = TO_SHIP;
				return status(true, "Paid");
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
				if (q.containsKey("ArticleID")) return articles.containsKey(q.get("ArticleID")) ? status(true, "") + "<Detail>" + articles.get(q.get("ArticleID")) + "</Detail>" : status(false, "No such article");
			default:
				return shop.reply(this, path, q);
		}
	}

	// Content lists

	/** A content list: its notice, its categories (action items) and its entries (ListItem or ListRow elements). */
	public static final class ContentList {
		public String notice = "";
		public final List<String> categories = new ArrayList<String>();
		public final List<Entry> entries = new ArrayList<Entry>();
	}

	/** An entry of a list, with the category and title that requests filter it by. */
	public static final class Entry {
		public final String category;
		public final String title;
		public final String xml;

		public Entry(String category, String title, String xml) {
			this.category = category;
			this.title = title;
			this.xml = xml;
		}
	}

	/** The content lists by their SourceID, seeded from data/lists.xml. */
	public final Map<String, ContentList> lists = new LinkedHashMap<String, ContentList>();
	/** Favourite items (ListItem elements) by the login string that stored them. */
	public final Map<String, List<String>> favourites = new HashMap<String, List<String>>();

	private void loadLists() throws Exception {
		org.w3c.dom.Document doc;
		try (InputStream in = ZhuiServer.class.getResourceAsStream("/lists.xml")) {
			doc = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
		}
		javax.xml.transform.Transformer out = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
		out.setOutputProperty(javax.xml.transform.OutputKeys.OMIT_XML_DECLARATION, "yes");
		for (org.w3c.dom.Node node = doc.getDocumentElement().getFirstChild(); node != null; node = node.getNextSibling()) {
			if (!(node instanceof org.w3c.dom.Element)) continue;
			ContentList list = new ContentList();
			for (org.w3c.dom.Node part = node.getFirstChild(); part != null; part = part.getNextSibling()) {
				if (!(part instanceof org.w3c.dom.Element)) continue;
				java.io.StringWriter xml = new java.io.StringWriter();
				out.transform(new javax.xml.transform.dom.DOMSource(part), new javax.xml.transform.stream.StreamResult(xml));
				org.w3c.dom.Element element = (org.w3c.dom.Element) part;
				if (part.getNodeName().equals("Notice")) list.notice = part.getTextContent();
				else if (part.getNodeName().equals("ActionItem")) list.categories.add(xml.toString());
				else if (!part.getNodeName().equals("ID")) list.entries.add(new Entry(text(element, "Category"), text(element, "Title"), xml.toString()));
			}
			lists.put(text((org.w3c.dom.Element) node, "ID"), list);
		}
	}

	private static String text(org.w3c.dom.Element element, String child) {
		org.w3c.dom.NodeList found = element.getElementsByTagName(child);
		return found.getLength() == 0 ? "" : found.item(0).getTextContent();
	}

	/** One page of entries: its Paging and the entries; a page size of 0 or less takes 50. */
	private static String page(List<String> entries, Map<String, String> q) {
		int size = Integer.parseInt(q.getOrDefault("PageSize", "0"));
		if (size <= 0) size = 50;
		int page = Math.max(1, Integer.parseInt(q.getOrDefault("CurrentPage", "1")));
		StringBuilder reply = new StringBuilder("<Paging>" + field("PageCount", "" + Math.max(1, (entries.size() + size - 1) / size))
				+ field("CurrentPage", "" + page) + "</Paging>");
		for (int i = (page - 1) * size; i < Math.min(entries.size(), page * size); i++) reply.append(entries.get(i));
		return reply.toString();
	}

	/** The list of SourceID, with the entries of its Category and whose title holds Keyword, when they are given. */
	private String contentList(Map<String, String> q) {
		ContentList list = lists.get(q.getOrDefault("SourceID", ""));
		if (list == null) return status(false, "No such list");
		List<String> entries = new ArrayList<String>();
		for (Entry entry : list.entries) {
			if (!q.getOrDefault("Category", "").isEmpty() && !entry.category.equals(q.get("Category"))) continue;
			if (!entry.title.contains(q.getOrDefault("Keyword", ""))) continue;
			entries.add(entry.xml);
		}
		return status(true, "") + field("Notice", list.notice) + String.join("", list.categories) + page(entries, q);
	}

	/** The favourites of the account of LoginStr. */
	private String favouriteList(Map<String, String> q) {
		if (!users.containsKey(q.getOrDefault("LoginStr", ""))) return status(false, "Log in first", "Login");
		return status(true, "") + page(favourites.getOrDefault(q.get("LoginStr"), new ArrayList<String>()), q);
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
		if (path.equals("/map/StaticMap")) {
			// The map around Center ("lat,lng"): a plain ground with the place's marker in the middle.
			int width = Math.min(Math.max(number(q.get("Width")), 1), 2000), height = Math.min(Math.max(number(q.get("Height")), 1), 2000);
			if (!q.getOrDefault("Center", "").matches("-?[0-9.]+,-?[0-9.]+")) return null;
			java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
			java.awt.Graphics g = image.getGraphics();
			g.setColor(new java.awt.Color(0xE8E4D8));
			g.fillRect(0, 0, width, height);
			g.setColor(java.awt.Color.RED);
			g.fillOval(width / 2 - 6, height / 2 - 6, 12, 12);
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
	private static int number(String value) {
		try {
			return Integer.parseInt(value == null ? "0" : value.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static String statusText(int status) {
		switch (status) {
			case UNPAID: return "Awaiting payment";
			case TO_SHIP: return "Awaiting shipment";
			case SHIPPED: return "Shipped";
			case FINISHED: return "Finished";
			default: return "Cancelled";
		}
	}

	/** The actions an order of the list offers: pay and cancel while unpaid, logistics once shipped. */
	private static String orderActions(Order order) {
		if (order.status == UNPAID) return action("ActionItem", "Pay now", 9103, "TID=" + order.id) + action("ActionItem", "Cancel order", 9104, "OID=" + order.id + "&Op=cancel");
		if (order.status == SHIPPED) return action("ActionItem", "Logistics", 9102, "OID=" + order.id);
		return "";
	}

	private static String action(String element, String title, int type, String param) {
		return "<" + element + ">" + field("Title", title) + field("ActionType", "" + type) + field("ActionParam", param) + "</" + element + ">";
	}

	private static String price(String element, double value) {
		return "<" + element + ">" + field("Value", String.format("%.2f", value)) + field("Symbol", "¥") + "</" + element + ">";
	}

	private static String md5(String text) {
		try {
			return String.format("%032x", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** The query's parameters; one named twice holds its values joined by commas, as ASP.NET reads them. */
	private static Map<String, String> parse(String rawQuery) {
		Map<String, String> map = new HashMap<String, String>();
		if (rawQuery == null) return map;
		for (String pair : rawQuery.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) map.merge(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8), (a, b) -> a + "," + b);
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
	static String status(boolean success, String message) {
		return status(success, message, "");
	}

	/** A StatusInfo part with a return code ("Login": the request needs a login). */
	static String status(boolean success, String message, String returnCode) {
		return "<StatusInfo>" + field("Success", success ? "1" : "0") + field("Message", message) + field("ReturnCode", returnCode) + "</StatusInfo>";
	}

	/** The names of the receiver's province, city and district and its street, separated by single spaces. */
	public String fullAddress(Receiver r) {
		return regions.get(r.province).name + " " + regions.get(r.city).name + " " + regions.get(r.district).name + " " + r.address;
	}

	/** The account's cart line with this id, or null. */
	private CartLine cartLine(String login, String id) {
		for (CartLine line : carts.getOrDefault(login, new ArrayList<CartLine>())) if (("" + line.id).equals(id)) return line;
		return null;
	}

	/** Puts count of the product in the account's cart, as a new line. */
	public synchronized CartLine addToCart(String login, int product, int count) {
		CartLine line = new CartLine();
		line.id = ++lastLineId;
		line.product = product;
		line.count = count;
		carts.computeIfAbsent(login, k -> new ArrayList<CartLine>()).add(line);
		return line;
	}

	private Receiver receiverOf(String login, String id) {
		for (Receiver r : receivers.getOrDefault(login, new ArrayList<Receiver>())) if (("" + r.id).equals(id)) return r;
		return null;
	}

	private Receiver defaultReceiver(String login) {
		for (Receiver r : receivers.getOrDefault(login, new ArrayList<Receiver>())) if (r.isDefault) return r;
		return null;
	}

	/** Free within the seller's province, else the seller's fee. */
	private static double freight(Seller seller, Receiver receiver) {
		return receiver.province == seller.province ? 0 : seller.fee;
	}

	/** 5.00 off goods of 100.00 or more. */
	private static double discount(double goods) {
		return goods >= 100 ? 5 : 0;
	}

	private static String money(double amount) {
		return String.format(java.util.Locale.ROOT, "%.2f", amount);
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
