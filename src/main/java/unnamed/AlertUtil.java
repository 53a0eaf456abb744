package unnamed;

import android.content.Context;

/**
 * Addresses of server images at the size they are shown in.
 */
public final class AlertUtil {
	public static String buildImageUrl(Context context, String url, int width, int height) {
		String absolute = AppConfig.getAbsoluteUrl(context, url);
		return absolute + (absolute.contains("?") ? "&" : "?") + "w=" + width + "&h=" + height;
	}

	public static String buildIconUrl(Context context, String url, int width) {
		return buildImageUrl(context, url, width, width);
	}
}
