package unnamed;

import android.content.Context;

import cn.zhui.client2715364.R;

/**
 * Server settings and the values that every request carries.
 */
public final class AppConfig {
	/** The page extension of the server's request paths. */
	public static String pageExtension = "aspx";
	/** The last known location as "latitude,longitude", or "". */
	public static String location = "";
	/** The login string the server gave at registration or login, or "". */
	public static String loginString = "";

	/** The server's base URL (the string resource server_url) followed by sub. */
	public static String getBaseUrl(Context context, String sub) {
		return context.getString(R.string.server_url) + sub;
	}

	/** url itself when it names a host, else the server's base URL followed by url. */
	public static String getAbsoluteUrl(Context context, String url) {
		return url.startsWith("http") ? url : getBaseUrl(context, url);
	}

	/** The query parameters of every request, each starting with '&'. */
	public static String getCommonParams(Context context) {
		return "&LoginStr=" + android.net.Uri.encode(loginString) + "&Location=" + android.net.Uri.encode(location);
	}
}
