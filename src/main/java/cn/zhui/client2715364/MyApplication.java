package cn.zhui.client2715364;

import android.app.Application;

import com.baidu.mapapi.BMapManager;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.MapGeneralListener;

/**
 * The application: holds its instance and the back-to-exit flag, and starts the map engine.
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
	/** The link to the WeChat app, for shares to WeChat. */
	public static IWXAPI wxApi;
	/** The number of lines in the cart, as the server last told it. */
	public static int cartCount;
	/** Whether the user is logged in to the shop; a shop logout clears it. */
	public static boolean weshopLoggedIn;
	/** Cleared when the map engine refuses the app's key. */
	public boolean mapAuthorized = true;

	/** Set by a first back press on main; a second press while it is set leaves the app. */
	private boolean exitPending;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id));
		new BMapManager(this).init(getString(R.string.map_key), new MapGeneralListener());
	}

	/** Leaves the app: stops the new-content checks. */
	public void exitApp() {
		stopService(new android.content.Intent(this, CheckNewService.class));
	}

	public static void setExitPending(MyApplication application, boolean value) {
		application.exitPending = value;
	}

	public static boolean isExitPending(MyApplication application) {
		return application.exitPending;
	}
}
