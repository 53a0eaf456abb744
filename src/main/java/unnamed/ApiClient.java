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

	public static void logError(String tag, String message, Exception e) {
		Log.e(tag, message, e);
	}

	public static void showMessage(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	/** An image's address on the server; the image loader scales it to width x height. */
	public static String getImageUrl(Context context, String url, int width, int height) {
		return AppConfig.getAbsoluteUrl(context, url);
	}

	public static String getImageUrl(Context context, String url, int width) {
		return getImageUrl(context, url, width, 0);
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
}
