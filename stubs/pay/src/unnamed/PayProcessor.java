package unnamed;

import android.app.Activity;
import android.os.Handler;

/**
 * Stand-in for the Alipay secure-payment SDK's payer (MobileSecurePayer.pay), which cannot be had
 * here. It answers each payment through the handler, as the SDK does, with
 * "resultStatus={code};memo={...};result={<the signed order string>}". The answer is 4000 (not
 * paid) unless a test has called answer(code) for the next payment.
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

	public boolean pay(String payInfo, Handler handler, int what, Activity activity) {
		if (payInfo == null || payInfo.equals("")) return false;
		String status = takeStatus();
		String memo = status.equals("9000") ? "paid" : "not paid";
		handler.sendMessage(handler.obtainMessage(what, "resultStatus={" + status + "};memo={" + memo + "};result={" + payInfo + "}"));
		return true;
	}
}
