package unnamed;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * The app's log and its requests for the start page.
 */
public final class ApiClient {
	private static final String TAG = "ZhuiApp";

	public static void log(String message) {
		Log.i(TAG, message);
	}

	public static void logDebug(String tag, String message) {
		Log.d(tag, message);
	}

	public static void logWarn(String tag, String message) {
		Log.w(tag, message);
	}

	public static void showMessage(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * Reads a link of the app's web pages: "action:N" opens item N of the page, "actiongroup:N"
	 * the group with id N; http and https links are external.
	 */
	public static LinkInfo parseLink(Context context, String url) {
		LinkInfo link = new LinkInfo();
		String lower = url.toLowerCase();
		if (lower.startsWith("action:")) {
			link.type = LinkType.ACTION;
			link.value = url.substring("action:".length());
		} else if (lower.startsWith("actiongroup:")) {
			link.type = LinkType.ACTIONGROUP;
			link.value = url.substring("actiongroup:".length());
		} else {
			link.external = lower.startsWith("http://") || lower.startsWith("https://");
		}
		return link;
	}

	/** The start page; url names the web page that it is shown in, "" for the app's start. */
	public static PageData loadMainPage(Context context, String url, int page) throws Exception {
		String request = AppConfig.getBaseUrl(context, "") + "/index/Main." + AppConfig.pageExtension + "?Url="
				+ android.net.Uri.encode(url) + "&Page=" + page + AppConfig.getCommonParams(context);
		return new PageData(HttpClient.request(context, request, 0, true, false));
	}

	// Social: home pages, follow and check-in.

	/** A page of a user's home page (param names the user, "&hpUid=N", and the tab, "&kid=N"). */
	public static HomePage getHomePage(Context context, String param, int page, int size) throws Exception {
		String request = AppConfig.getBaseUrl(context, "") + "/weshop/user/WsHomePage." + AppConfig.pageExtension + "?Page=" + page
				+ "&Size=" + size + param + AppConfig.getCommonParams(context);
		return new HomePage(HttpClient.request(context, request, 0, true, false));
	}

	/** Runs a request that the server gave as a URL (follow, check-in). */
	public static DetailResult loadDetail(Context context, String url) throws Exception {
		String request = AppConfig.getAbsoluteUrl(context, url) + (url.contains("?") ? "" : "?") + AppConfig.getCommonParams(context);
		return new DetailResult(HttpClient.request(context, request, 0, true, false));
	}

	/** The address of a server image; the loader scales it to the size shown. */
	public static String getImageUrl(Context context, String url, int width, int height) {
		return AppConfig.getAbsoluteUrl(context, url);
	}

	public static String getImageUrl(Context context, String url, int width) {
		return getImageUrl(context, url, width, width);
	}

	// Social: friend feed and messages.

	public static FriendDynamicResult getFriendDynamics(Context context, int page, int size) throws Exception {
		String request = AppConfig.getBaseUrl(context, "") + "/weshop/user/WsFriendDynamic." + AppConfig.pageExtension + "?Page=" + page + "&Size=" + size
				+ AppConfig.getCommonParams(context);
		return new FriendDynamicResult(HttpClient.request(context, request, 0, true, false));
	}

	/** A page of the conversation that param names ("&toUID=N"), newest first. */
	public static MessageHistoryResult getMessageHistory(Context context, String param, int size, int page) throws Exception {
		String request = AppConfig.getBaseUrl(context, "") + "/weshop/user/WsMsgList." + AppConfig.pageExtension + "?Size=" + size + "&Page=" + page + param
				+ AppConfig.getCommonParams(context);
		return new MessageHistoryResult(HttpClient.request(context, request, 0, true, false));
	}

	public static MessageLastResult getLastMessages(Context context, int size, int page) throws Exception {
		String request = AppConfig.getBaseUrl(context, "") + "/weshop/user/WsMsgLast." + AppConfig.pageExtension + "?Size=" + size + "&Page=" + page
				+ AppConfig.getCommonParams(context);
		return new MessageLastResult(HttpClient.request(context, request, 0, true, false));
	}
}
