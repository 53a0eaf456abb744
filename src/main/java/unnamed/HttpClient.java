package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GET requests to the server.
 */
public final class HttpClient {
	private static final int DEFAULT_TIMEOUT = 15000;

	private static HttpURLConnection open(String url, int timeout) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(timeout > 0 ? timeout : DEFAULT_TIMEOUT);
		connection.setReadTimeout(timeout > 0 ? timeout : DEFAULT_TIMEOUT);
		if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new Exception("HTTP " + connection.getResponseCode());
		}
		return connection;
	}

	/**
	 * Fetches url and parses its XML reply. A timeout of 0 takes the default. The two flags are
	 * taken as the callers pass them; this client sends the same GET for each.
	 */
	public static ResponseNode request(Context context, String url, int timeout, boolean flag1, boolean flag2) throws Exception {
		ApiClient.logDebug("AppDebug", "request:" + url);
		HttpURLConnection connection = open(url, timeout);
		try (InputStream in = connection.getInputStream()) {
			return ResponseNode.parse(in);
		} finally {
			connection.disconnect();
		}
	}

	/** Downloads an image; a url without a host is on the server. */
	public static Bitmap getBitmap(Context context, String url) throws Exception {
		HttpURLConnection connection = open(AppConfig.getAbsoluteUrl(context, url), 0);
		try (InputStream in = connection.getInputStream()) {
			return BitmapFactory.decodeStream(in);
		} finally {
			connection.disconnect();
		}
	}

	/** Downloads url (a url without a host is on the server) into out. */
	public static void download(Context context, String url, java.io.OutputStream out) throws Exception {
		HttpURLConnection connection = open(AppConfig.getAbsoluteUrl(context, url), 0);
		try (InputStream in = connection.getInputStream()) {
			in.transferTo(out);
		} finally {
			connection.disconnect();
		}
	}
}
