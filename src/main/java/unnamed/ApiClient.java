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

	/** The start-up ad of the web app pages, or null when the server offers none. */
	public static AdvConfig loadAdvConfig(Context context) throws Exception {
		String request = AppConfig.getBaseUrl(context, "") + "/index/Adv." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(context);
		ResponseNode adv = HttpClient.request(context, request, 0, true, false).getElement("Adv");
		return adv == null ? null : new AdvConfig(adv);
	}

	/** The settings of the HTML-mode page url: its toolbar and its promo icon. */
	public static ResponseNode loadHtmlPage(Context context, String url) throws Exception {
		String request = AppConfig.getBaseUrl(context, "") + "/index/HtmlPage." + AppConfig.pageExtension + "?Url="
				+ android.net.Uri.encode(url) + AppConfig.getCommonParams(context);
		return HttpClient.request(context, request, 0, true, false).getElement("Page");
	}
}
