package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.HtmlModeActivity;
import cn.zhui.client2715364.ImageViewDialogActivity;
import cn.zhui.client2715364.MediaPlayerActivity;
import cn.zhui.client2715364.PaylistActivity;
import cn.zhui.client2715364.PhoneGap;
import cn.zhui.client2715364.ShareActivity;
import cn.zhui.client2715364.LoginActivity;
import cn.zhui.client2715364.ManageAccountActivity;
import cn.zhui.client2715364.RegActivity;
import cn.zhui.client2715364.UserInfoActivity;
import cn.zhui.client2715364.WeShopArgueActivity;
import cn.zhui.client2715364.main;
import cn.zhui.client2715364.view.ContentShowView;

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
	/** Action types of the social screens: a user's home page, the friend feed, a conversation, the latest messages. */
	public static final int SCREEN_HOME_PAGE = 200009;
	public static final int SCREEN_FRIEND_DYNAMICS = 262;
	public static final int SCREEN_MESSAGE_HISTORY = 9018;
	public static final int SCREEN_MESSAGE_LAST = 9017;
	/** Action types of the content lists: a list, a list reloaded when a screen it opened returns, the favourites. */
	public static final int SCREEN_LIST = 9501;
	public static final int SCREEN_LIST_RELOADED = 261;
	public static final int SCREEN_FAVOURITES = 9502;
	/** Action type of a content page (ContentShowView). */
	public static final int SCREEN_CONTENT = 9503;
	/** Action type of the user centre (WeShopUserInfoView). */
	public static final int SCREEN_USER_CENTRE = 9006;
	/** Action types of the web and media screens; their "url" is the action's ActionParam. */
	public static final int SCREEN_WEB_APP = 9201;
	public static final int SCREEN_HTML_MODE = 9202;
	public static final int SCREEN_IMAGE = 9203;
	public static final int SCREEN_MEDIA = 9204;
	/** Shares the action itself: its title, icon and ActionParam as the share's title, image and text. */
	public static final int SCREEN_SHARE = 9205;
	/** Action types of an action's form page (as ShareTask gives it) and of a module page. */
	public static final int ACTION_FORM = 3;
	public static final int MODULE_PAGE = 9010;
	/** An action with only a url set (the search bar's): the module page that its url answers. */
	public static final int URL_ACTION = 0;
	/** The user's receivers, loaded by ReceiverAddressLaunchTask. */
	public static final int SCREEN_RECEIVERS = 210;
	/** The cart (ShopCartTask), the single-item order confirmation (OrderSubmitTask), and the cart's checkout. */
	public static final int SCREEN_CART = 9111;
	public static final int SCREEN_ORDER_CONFIRM = 9112;
	public static final int SCREEN_CHECKOUT = 9113;
	/** Shop screens: the shop home (the type the item page's shop link gives), an item, its comments. */
	public static final int SCREEN_SHOP_HOME = 200010;
	public static final int SCREEN_ITEM = 9301;
	/** A person's detail page and a post's detail page. */
	public static final int SCREEN_PERSON = 9401;
	public static final int SCREEN_POST = 9402;
	/** Action types of the order screens: 232, 240, 200003 and 9101-9104. */
	public static final int ORDER_LIST = 232;
	public static final int CONTACT_SELLER = 240;
	public static final int PURCHASE_FINISH = 200003;
	public static final int ORDER_DETAIL = 9101;
	public static final int ORDER_LOGISTICS = 9102;
	public static final int ORDER_PAY = 9103;
	public static final int ORDER_OPERATION = 9104;
	/** The older pay screen (PaylistActivity), paying the order of its ActionParam ("TID=n") at once. */
	public static final int SCREEN_PAY_LIST = 9105;
	public static final int SCREEN_COMMENTS = 9302;
	/** A complaint about the order that the action's parameters name. */
	public static final int SCREEN_ARGUE = 9303;
	/** An item's detail as the server's HTML page (CommodityDetailPageView). */
	public static final int SCREEN_COMMODITY = 9304;
	/** An item's evaluations (WeShopEvaluationView). */
	public static final int SCREEN_EVALUATIONS = 9305;
	/** The user's comments, as CommentLoadTask names them. */
	public static final int SCREEN_USER_COMMENTS = 222;

	private static Class<?> screenOf(ActionItem item) {
		switch (item.actionType) {
			case SCREEN_LOGIN: return LoginActivity.class;
			case SCREEN_REGISTER: return RegActivity.class;
			case SCREEN_USER_INFO: return UserInfoActivity.class;
			case SCREEN_MANAGE_ACCOUNT: return ManageAccountActivity.class;
			case SCREEN_ARGUE: return WeShopArgueActivity.class;
			case SCREEN_WEB_APP: return PhoneGap.class;
			case SCREEN_HTML_MODE: return HtmlModeActivity.class;
			case SCREEN_IMAGE: return ImageViewDialogActivity.class;
			case SCREEN_MEDIA: return MediaPlayerActivity.class;
			case SCREEN_SHARE: return ShareActivity.class;
			case SCREEN_CONTENT: return ContentShowView.class;
			case SCREEN_PAY_LIST: return PaylistActivity.class;
			default: return BaseActivity.class;
		}
	}

	/**
	 * Starts the action's screen (BaseActivity unless an account screen): from main as a new screen (mode 0), from another screen
	 * for its result (mode 1).
	 */
	public static void dispatch(Context context, ActionItem item, InnerItem inner) {
		int mode = context instanceof Activity && !(context instanceof main) ? 1 : 0;
		if (launch(context, item, mode, inner)) return;
		Intent intent = new Intent(context, screenOf(item));
		intent.putExtra("ActionItem", item);
		intent.putExtra("ZID", item.zid);
		intent.putExtra("ActionID", item.actionId);
		intent.putExtra("SourceID", item.sourceId);
		intent.putExtra("ActionParam", item.actionParam);
		intent.putExtra("InnerItem", inner);
		intent.putExtra("url", item.actionParam);
		if (item.actionType == SCREEN_SHARE) {
			intent.putExtra("Title", item.title);
			intent.putExtra("ImageURL", item.iconUrl);
			intent.putExtra("Description", item.actionParam);
		}
		if (item.actionType == SCREEN_PAY_LIST) {
			intent.putExtra("TID", Long.parseLong(Uri.parse("?" + item.actionParam).getQueryParameter("TID")));
			intent.putExtra("ResultCode", 60235);
		}
		if (!item.keepHistory) intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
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
		AsyncTask task;
		switch (item.actionType) {
			case ACTION_FORM: task = new ActionLoader(context, item, "", 0, mode, inner, null, null); break;
			case URL_ACTION: if (item.url.isEmpty()) return false; // else on to the module page
			case MODULE_PAGE: task = new ModuleLoadTask(context, item, "", mode, inner, null, null); break;
			case SCREEN_RECEIVERS: task = new ReceiverAddressLaunchTask(context, item, mode, inner, null, null); break;
			case SCREEN_SHOP_HOME: task = new ShopHomeTask(context, item, mode, inner, null, null); break;
			case SCREEN_ITEM: task = new ItemDetailLoadTask(context, item, mode, inner, null, null); break;
			case SCREEN_LIST: case SCREEN_LIST_RELOADED: task = new ListLoadTask(context, item, "", mode, inner, null, null); break;
			case SCREEN_FAVOURITES: task = new FavListLoadTask(context, item, mode, inner, null, null); break;
			case SCREEN_CART: task = new ShopCartTask(context, item, mode, inner, null, null); break;
			case SCREEN_ORDER_CONFIRM: task = new OrderSubmitTask(context, item, mode, inner, null, null); break;
			case SCREEN_COMMENTS: case SCREEN_USER_COMMENTS: task = new CommentLoadTask(context, item, mode, inner, null, null); break;
			case SCREEN_HOME_PAGE: task = new HomePageTask(context, item, mode, inner, null, null); break;
			case SCREEN_FRIEND_DYNAMICS: task = new FriendDynamicLoadTask(context, item, mode, inner, null, null); break;
			case ORDER_LIST: task = new FilterTask(context, item, mode, inner, null, null); break;
			case ORDER_LOGISTICS: task = new LogisticInfoTask(context, item, mode, inner, null, null); break;
			case ORDER_PAY: task = new PaymentLaunchTask(context, item); break;
			case CONTACT_SELLER: case ORDER_OPERATION: task = new ActionTask(context, item, mode, inner, null, null); break;
			default: return false;
		}
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		return true;
	}

	/** Shows why a load failed: the server's status, or the load-failure hint when no reply came (status null). False when it succeeded. */
	public static boolean showFailure(Activity activity, HtmlResult status) {
		if (status != null && status.success) return false;
		showError(activity, status == null ? activity.getString(R.string.Hint_LoadingFailed) : status.message, status);
		return true;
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
