package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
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

	// Orders: my orders, order detail, logistics, payment dialogs.

	/** A server-relative request of the order pages: path, the action's parameters, then the common ones. */
	private static ResponseNode requestOrder(Context context, String path, String params) throws Exception {
		return HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/order/" + path + "." + AppConfig.pageExtension
				+ "?" + params + AppConfig.getCommonParams(context), 0, true, false);
	}

	/** One page of the user's orders; params is the action's filter, e.g. "FilterType=0". */
	public static OrderListResult getOrderList(Context context, String params, int pageSize, int page) throws Exception {
		return new OrderListResult(requestOrder(context, "WsOrderList", params + "&PageSize=" + pageSize + "&Page=" + page));
	}

	/** The order that params names ("OID=n"). */
	public static OrderInfo loadOrderDetail(Context context, String params) throws Exception {
		return new OrderInfo(requestOrder(context, "WsOrderDetail", params));
	}

	/** The logistics entries of an order's parcel ("OID=n", optionally "&Parcel=n"). */
	public static LogisticResult loadLogistics(Context context, String params) throws Exception {
		return new LogisticResult(requestOrder(context, "WsOrderLogistic", params));
	}

	/** The address of a server image; width and height 0 ask for its own size. */
	public static String getImageUrl(Context context, String url, int width, int height) {
		return AppConfig.getAbsoluteUrl(context, url);
	}

	public static void showDialog(Activity activity, String title, String message, int icon) {
		new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message).setPositiveButton(R.string.ok, null).show();
	}

	public static ProgressDialog showProgress(Activity activity, String title, String message, boolean cancelable) {
		return ProgressDialog.show(activity, title, message, true, cancelable);
	}
}
