package cn.zhui.client2715364;

import android.app.Application;

import java.util.ArrayList;

import unnamed.ActionItem;

/**
 * The application: holds its instance and the back-to-exit flag.
 */
public class MyApplication extends Application {
	public static MyApplication instance;
	/** The menu's items, as the start page last gave them. */
	public static ArrayList<ActionItem> menuItems = new ArrayList<ActionItem>();
	/** The shop's user token from a phone login. */
	public static String userToken;
	/** The links of the phone-login screen, as the start page gave them. */
	public static String primaryLink;
	public static String secondaryLink;
	/** The number of lines in the cart, as the server last told it. */
	public static int cartCount;
	/** Whether the user is logged in to the shop; a shop logout clears it. */
	public static boolean weshopLoggedIn;

	/** Set by a first back press on main; a second press while it is set leaves the app. */
	private boolean flag;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	/** Leaves the app: stops the new-content checks. */
	public void exitApp() {
		stopService(new android.content.Intent(this, CheckNewService.class));
	}

	public static void setFlag(MyApplication application, boolean value) {
		application.flag = value;
	}

	public static boolean getFlag(MyApplication application) {
		return application.flag;
	}
}
