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
	/** Push connections by token. */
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
			synchronized (this) {
				requests.add(path);
				body = reply(path.replaceFirst("\\.aspx$", ""), query);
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
			default:
				return "";
		}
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

	/** A reply's StatusInfo part. */
	static String status(boolean success, String message) {
		return status(success, message, "");
	}

	/** A StatusInfo part with a return code ("Login": the request needs a login). */
	static String status(boolean success, String message, String returnCode) {
		return "<StatusInfo>" + field("Success", success ? "1" : "0") + field("Message", message) + field("ReturnCode", returnCode) + "</StatusInfo>";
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
