package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * GET requests to the server, and POST requests for forms that must stay out of the URL.
 */
public final class HttpClient {
	private static final int DEFAULT_TIMEOUT = 15000;

	private static HttpURLConnection open(String url, int timeout, String form) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(timeout > 0 ? timeout : DEFAULT_TIMEOUT);
		connection.setReadTimeout(timeout > 0 ? timeout : DEFAULT_TIMEOUT);
		if (form != null) {
			connection.setDoOutput(true);
			try (OutputStream out = connection.getOutputStream()) {
				out.write(form.getBytes(StandardCharsets.UTF_8));
			}
		}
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
		return request(context, url, timeout, null);
	}

	/**
	 * Like the GET request, but a form (url-encoded fields, such as passwords) is posted, so that
	 * it stays out of the URL and the logs.
	 */
	public static ResponseNode request(Context context, String url, int timeout, String form) throws Exception {
		ApiClient.logDebug("AppDebug", "request:" + url);
		HttpURLConnection connection = open(url, timeout, form);
		try (InputStream in = connection.getInputStream()) {
			return ResponseNode.parse(in);
		} finally {
			connection.disconnect();
		}
	}

	/** Downloads an image; a url without a host is on the server. */
	public static Bitmap getBitmap(Context context, String url) throws Exception {
		HttpURLConnection connection = open(AppConfig.getAbsoluteUrl(context, url), 0, null);
		try (InputStream in = connection.getInputStream()) {
			return BitmapFactory.decodeStream(in);
		} finally {
			connection.disconnect();
		}
	}

	/** Downloads url (a url without a host is on the server) into out. */
	public static void download(Context context, String url, java.io.OutputStream out) throws Exception {
		HttpURLConnection connection = open(AppConfig.getAbsoluteUrl(context, url), 0, null);
		try (InputStream in = connection.getInputStream()) {
			in.transferTo(out);
		} finally {
			connection.disconnect();
		}
	}
}
