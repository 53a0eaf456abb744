/*
 * Polls the server for content newer than the last id stored in shared preferences. When the reply
 * carries a ZhuiInfo node, raise stores its id as seen and opens AlarmAlert with it. A failed
 * request is only logged.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.zhui.client2715364.AlarmAlert;

/**
 * Asks the server for content newer than the last seen, and raises the alarm for it.
 */
public final class NewContentCheck implements Runnable {
	private Context context;

	public NewContentCheck(Context context) {
		this.context = context;
	}

	public final void run() {
		try {
			SharedPreferences prefs = context.getSharedPreferences("cn.zhui.client2715364_preferences", 0);
			// With no stored NewLastID the query sends 0.
			String url = AppConfig.getBaseUrl(context, "") + "/apns/CheckNew." + AppConfig.pageExtension + "?LastID="
					+ prefs.getLong("NewLastID", 0) + AppConfig.getCommonParams(context);
			ResponseNode reply = HttpClient.request(context, url, 0, true, false);
			ResponseNode node = reply.getElement("ZhuiInfo");
			if (node != null) raise(context, new ZhuiInfo(node));
		} catch (Exception e) {
			ApiClient.log("check new failed: " + e);
		}
	}

	/** Stores the content as seen and shows its alarm. */
	public static void raise(Context context, ZhuiInfo info) {
		context.getSharedPreferences("cn.zhui.client2715364_preferences", 0).edit().putLong("NewLastID", info.newLastId).commit();
		Intent intent = new Intent(context, AlarmAlert.class);
		// Needed to start an activity from a context that may not be an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("ZhuiInfo", info);
		context.startActivity(intent);
	}
}
