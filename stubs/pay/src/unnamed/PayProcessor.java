package unnamed;

import android.app.Activity;
import android.os.Handler;

/**
 * Stand-in for the Alipay secure-payment SDK's payer (MobileSecurePayer.pay), which cannot be had
 * here. It answers each payment through the handler, as the SDK does, with
 * "resultStatus={code};memo={...};result={<the signed order string>}". The answer is 4000 (not
 * paid) unless a test has called answer(code) for the next payment; a paid one is first reported
 * to the order string's notify_url, as the payment service reports to the shop's server.
 */
public final class PayProcessor {
	private static String nextStatus;

	/** Sets the status code that the next payment answers with (9000 = paid). */
	public static synchronized void answer(String status) {
		nextStatus = status;
	}

	private static synchronized String takeStatus() {
		String status = nextStatus == null ? "4000" : nextStatus;
		nextStatus = null;
		return status;
	}

	public boolean pay(final String payInfo, final Handler handler, final int what, Activity activity) {
		if (payInfo == null || payInfo.equals("")) return false;
		final String status = takeStatus();
		final String memo = status.equals("9000") ? "paid" : "not paid";
		new Thread(new Runnable() {
			public void run() {
				if (status.equals("9000")) report(payInfo);
				handler.sendMessage(handler.obtainMessage(what, "resultStatus={" + status + "};memo={" + memo + "};result={" + payInfo + "}"));
			}
		}).start();
		return true;
	}

	/** Tells the shop's server of a paid order string, as the payment service does: its out_trade_no and sign, at its notify_url. */
	private static void report(String payInfo) {
		try {
			java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(value(payInfo, "notify_url") + "?out_trade_no="
					+ java.net.URLEncoder.encode(value(payInfo, "out_trade_no"), "UTF-8") + "&sign=" + value(payInfo, "sign")).openConnection();
			connection.getResponseCode();
			connection.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The value of name="..." in the order string. */
	private static String value(String payInfo, String name) {
		java.util.regex.Matcher m = java.util.regex.Pattern.compile(name + "=\"([^\"]*)\"").matcher(payInfo);
		return m.find() ? m.group(1) : "";
	}
}
