package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Checks shared by the screens.
 */
public final class CommonUtil {
	/** Whether a user is logged in; when not, asks to log in or register. */
	public static boolean checkLogin(Context context) {
		if (!AppConfig.loginString.equals("")) return true;
		new LoginPromptDialog(new ActivityHolder((Activity) context, null)).run();
		return false;
	}
}
