package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.HtmlModeActivity;
import cn.zhui.client2715364.ImageViewDialogActivity;
import cn.zhui.client2715364.MediaPlayerActivity;
import cn.zhui.client2715364.PhoneGap;
import cn.zhui.client2715364.LoginActivity;
import cn.zhui.client2715364.ManageAccountActivity;
import cn.zhui.client2715364.RegActivity;
import cn.zhui.client2715364.UserInfoActivity;
import cn.zhui.client2715364.main;

/**
 * Opens the screen of an action, and shows failures.
 */
public final class ActionDispatcher {
	public static final int REQUEST_ACTION = 60234;
	/** The server's return code for a request that needs a login. */
	static final String RETURN_LOGIN = "Login";
	/** Action types of the account screens. */
	public static final int SCREEN_LOGIN = 9001;
	public static final int SCREEN_REGISTER = 9002;
	public static final int SCREEN_USER_INFO = 9003;
	public static final int SCREEN_MANAGE_ACCOUNT = 9004;
	public static final int SCREEN_PHONE_LOGIN = 9005;
	/** Action type of the user centre (WeShopUserInfoView), which nothing in the first commit names either. */
	public static final int SCREEN_USER_CENTRE = 9006;
	/** Action types of the web and media screens; their "url" is the action's ActionParam. */
	public static final int SCREEN_WEB_APP = 9201;
	public static final int SCREEN_HTML_MODE = 9202;
	public static final int SCREEN_IMAGE = 9203;
	public static final int SCREEN_MEDIA = 9204;
	/** Action types of an action's form page (as ShareTask gives it) and of a module page. */
	public static final int ACTION_FORM = 3;
	public static final int MODULE_PAGE = 9010;
	/** The user's receivers, loaded by ActionLaunchTask. */
	public static final int SCREEN_RECEIVERS = 210;
	/** Shop screens: the shop home (the type the item page's shop link gives), an item, its comments. */
	public static final int SCREEN_SHOP_HOME = 200010;
	public static final int SCREEN_ITEM = 9301;
	/** A person's detail page and a post's detail page, which nothing in the first commit names either. */
	public static final int SCREEN_PERSON = 9401;
	public static final int SCREEN_POST = 9402;

	private static Class<?> screenOf(ActionItem item) {
		switch (item.actionType) {
			case SCREEN_LOGIN: return LoginActivity.class;
			case SCREEN_REGISTER: return RegActivity.class;
			case SCREEN_USER_INFO: return UserInfoActivity.class;
			case SCREEN_MANAGE_ACCOUNT: return ManageAccountActivity.class;
			case SCREEN_WEB_APP: return PhoneGap.class;
			case SCREEN_HTML_MODE: return HtmlModeActivity.class;
			case SCREEN_IMAGE: return ImageViewDialogActivity.class;
			case SCREEN_MEDIA: return MediaPlayerActivity.class;
			default: return BaseActivity.class;
		}
	}

	/**
	 * Starts the action's screen (BaseActivity unless an account screen): from main as a new screen (mode 0), from another screen
	 * for its result (mode 1).
	 */
	public static void dispatch(Context context, ActionItem item, InnerItem inner) {
		Intent intent = new Intent(context, screenOf(item));
		intent.putExtra("ActionItem", item);
		intent.putExtra("ZID", item.zid);
		intent.putExtra("ActionID", item.actionId);
		intent.putExtra("SourceID", item.sourceId);
		intent.putExtra("ActionParam", item.actionParam);
		intent.putExtra("InnerItem", inner);
		intent.putExtra("url", item.actionParam);
		if (!item.keepHistory) intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		int mode = context instanceof Activity && !(context instanceof main) ? 1 : 0;
		switch (item.actionType) {
		case ACTION_FORM:
			new ActionLoader(context, item, "", 0, mode, inner, null, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			return;
		case MODULE_PAGE:
			new ModuleLoadTask(context, item, "", mode, inner, null, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			return;
		case SCREEN_RECEIVERS:
			new ActionLaunchTask(context, item, mode, inner, null, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			return;
		}
		if (launch(context, item, mode, inner)) return;
		if (mode == 1) {
			((Activity) context).startActivityForResult(intent, REQUEST_ACTION);
		} else {
			if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	/**
	 * Screens that load their data first, through their own launch task, on the pool so that they do
	 * not wait behind a long task.
	 */
	private static boolean launch(Context context, ActionItem item, int mode, InnerItem inner) {
		switch (item.actionType) {
			case SCREEN_SHOP_HOME:
				new ShopHomeTask(context, item, mode, inner, null, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				return true;
			case SCREEN_ITEM:
				new ItemDetailLoadTask(context, item, mode, inner, null, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				return true;
			default:
				return false;
		}
	}

	/**
	 * Shows a failure: the login prompt when the server's return code asks for a login, else the
	 * result's first action when it has one, else the message.
	 */
	public static void showError(Activity activity, String message, HtmlResult result) {
		if (result != null && RETURN_LOGIN.equals(result.returnCode)) {
			activity.runOnUiThread(new LoginPromptDialog(new ActivityHolder(activity, null)));
			return;
		}
		activity.runOnUiThread(new ResultDialogTask(result, activity, message));
	}
}
