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

	// Content lists

	/**
	 * A page of the list that the action names (its ZID, ActionID, SourceID and ActionParam, then
	 * param); a page size of 0 takes the server's. The flag is handed to the request as it is.
	 */
	public static ListInfo fetchList(Context context, ActionItem item, String param, int page, int pageSize, boolean flag) throws Exception {
		String request = AppConfig.getBaseUrl(context, "") + "/list/ContentList." + AppConfig.pageExtension + "?ZID=" + item.zid
				+ "&ActionID=" + item.actionId + "&SourceID=" + android.net.Uri.encode(item.sourceId) + "&" + item.actionParam + param
				+ "&CurrentPage=" + page + "&PageSize=" + pageSize + AppConfig.getCommonParams(context);
		return new ListInfo(HttpClient.request(context, request, 0, true, flag));
	}

	/** Page 1 of the list that the screen shows, again. */
	public static ListInfo reloadList(Context context) throws Exception {
		return fetchList(context, ((cn.zhui.client2715364.BaseActivity) context).actionItem, "", 1, 0, false);
	}

	/** An image's URL; a URL without a host is on the server. The size is the loader's to scale to. */
	public static String getImageUrl(Context context, String url, int width, int height) {
		return AppConfig.getAbsoluteUrl(context, url);
	}

	public static String getThumbUrl(Context context, String url, int width, int height) {
		return getImageUrl(context, url, width, height);
	}

	public static String getThumbUrl(Context context, String url, int size) {
		return getThumbUrl(context, url, size, size);
	}
}
