package unnamed;

import android.app.Activity;

/**
 * Stand-in for the UnionPay plugin's starter (UPPayAssistEx.startPay), which cannot be had here.
 * No plugin is installed, so it answers -1 (plugin missing) and pays nothing.
 */
public final class PayStatusQuery {
	public static int startPay(Activity activity, String spId, String sysProvider, String payInfo, String mode) {
		return -1;
	}
}
