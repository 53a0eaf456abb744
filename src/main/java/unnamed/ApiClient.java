package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * The app's log and its requests for the start page.
 */
public final class ApiClient {
	private static final String TAG = "ZhuiApp";

	public static void log(String message) {
		Log.i(TAG, message);
	}

	public static void logDebug(String tag, String message) {
		Log.d(tag, message);
	}

	public static void logWarn(String tag, String message) {
		Log.w(tag, message);
	}

	public static void logError(String tag, String message, Exception e) {
		Log.e(tag, message, e);
	}

	public static void showMessage(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	/** An image's address on the server; the image loader scales it to width x height. */
	public static String getImageUrl(Context context, String url, int width, int height) {
		return AppConfig.getAbsoluteUrl(context, url);
	}

	public static String getImageUrl(Context context, String url, int width) {
		return getImageUrl(context, url, width, 0);
	}

	/**
	 * Reads a link of the app's web pages: "action:N" opens item N of the page, "actiongroup:N"
	 * the group with id N; http and https links are external.
	 */
	public static LinkInfo parseLink(Context context, String url) {
		LinkInfo link = new LinkInfo();
		String lower = url.toLowerCase();
		if (lower.startsWith("action:")) {
			link.type = LinkType.ACTION;
			link.value = url.substring("action:".length());
		} else if (lower.startsWith("actiongroup:")) {
			link.type = LinkType.ACTIONGROUP;
			link.value = url.substring("actiongroup:".length());
		} else {
			link.external = lower.startsWith("http://") || lower.startsWith("https://");
		}
		return link;
	}

	/** The start page; url names the web page that it is shown in, "" for the app's start. */
	public static PageData loadMainPage(Context context, String url, int page) throws Exception {
		String request = AppConfig.getBaseUrl(context, "") + "/index/Main." + AppConfig.pageExtension + "?Url="
				+ android.net.Uri.encode(url) + "&Page=" + page + AppConfig.getCommonParams(context);
		return new PageData(HttpClient.request(context, request, 0, true, false));
	}

	/** The user centre: the user's info and cards. */
	public static UserInfoResult fetchUserInfo(Context context) throws Exception {
		String request = AppConfig.getBaseUrl(context, "") + "/weshop/user/WsUserInfo." + AppConfig.pageExtension + "?"
				+ AppConfig.getCommonParams(context);
		return new UserInfoResult(HttpClient.request(context, request, 0, true, false));
	}
	/** The start-up ad of the web app pages, or null when the server offers none. */
	public static AdvConfig loadAdvConfig(Context context) throws Exception {
		String request = AppConfig.getBaseUrl(context, "") + "/index/Adv." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(context);
		ResponseNode adv = HttpClient.request(context, request, 0, true, false).getElement("Adv");
		return adv == null ? null : new AdvConfig(adv);
	}

	/** A page of the items at url: page page, images of size pixels. */
	public static PageResult requestPage(Context context, String url, String param, int page, int size, boolean flag) throws Exception {
		String request = AppConfig.getAbsoluteUrl(context, url) + "&Param=" + android.net.Uri.encode(param) + "&Page=" + page + "&Size=" + size
				+ AppConfig.getCommonParams(context);
		return new PageResult(HttpClient.request(context, request, 0, true, false));
	}

	/** The settings of the HTML-mode page url: its toolbar and its promo icon. */
	public static ResponseNode loadHtmlPage(Context context, String url) throws Exception {
		String request = AppConfig.getBaseUrl(context, "") + "/index/HtmlPage." + AppConfig.pageExtension + "?Url="
				+ android.net.Uri.encode(url) + AppConfig.getCommonParams(context);
		return HttpClient.request(context, request, 0, true, false).getElement("Page");
	}

	// Module pages and action forms.

	/** An action's form page: its fields and the actions it runs. */
	public static ShareResponse fetchAction(Context context, int zid, int actionId, String sourceId, String actionParam, ActionItem item, boolean flag) throws Exception {
		String request = AppConfig.getBaseUrl(context, "") + "/action/Form." + AppConfig.pageExtension + "?ZID=" + zid + "&ActionID=" + actionId
				+ "&SourceID=" + android.net.Uri.encode(sourceId) + "&" + actionParam + AppConfig.getCommonParams(context);
		return new ShareResponse(HttpClient.request(context, request, 0, true, false));
	}

	/** The module page at url (server-relative or absolute) that params name. */
	public static ModulePage requestModulePage(Context context, String url, String params) throws Exception {
		String request = AppConfig.getAbsoluteUrl(context, url) + (url.contains("?") ? "&" : "?") + params + AppConfig.getCommonParams(context);
		return new ModulePage(HttpClient.request(context, request, 0, true, false));
	}

	/** The content of module moduleId, with the page's params (less the ModuleID that they may name too). */
	public static ModulePageData loadModulePage(Context context, int moduleId, String params) throws Exception {
		String request = AppConfig.getBaseUrl(context, "") + "/module/Content." + AppConfig.pageExtension + "?ModuleID=" + moduleId + "&" + params.replaceFirst("(^|&)ModuleID=[^&]*", "")
				+ AppConfig.getCommonParams(context);
		return new ModulePageData(HttpClient.request(context, request, 0, true, false));
	}

	/** The user's receivers (the receiver list). */
	public static AddressData loadReceiverInfo(Context context) throws Exception {
		return new AddressData(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/user/WsReceiverList." + AppConfig.pageExtension + "?"
				+ AppConfig.getCommonParams(context), 0, true, false));
	}

	/** The regions under the region parentId; 1 is the top, whose regions are the provinces. */
	public static CityListResult fetchCityList(Context context, int parentId) throws Exception {
		return new CityListResult(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/user/WsRegionList." + AppConfig.pageExtension + "?ParentID="
				+ parentId + AppConfig.getCommonParams(context), 0, true, false));
	}

	/** Saves the changes of a receiver that the server holds, its default flag among them. */
	public static HtmlResult saveReceiver(Context context, ReceiverInfo receiver) throws Exception {
		String url = AppConfig.getBaseUrl(context, "") + "/weshop/user/WsReceiverEdit." + AppConfig.pageExtension + "?ID=" + receiver.id
				+ "&Province=" + receiver.provinceId + "&City=" + receiver.cityId + "&District=" + receiver.districtId
				+ "&postCode=" + android.net.Uri.encode(receiver.postCode) + "&address=" + android.net.Uri.encode(receiver.address)
				+ "&receiverName=" + android.net.Uri.encode(receiver.receiverName) + "&mobileNumber=" + android.net.Uri.encode(receiver.mobileNumber)
				+ "&areaCode=" + android.net.Uri.encode(receiver.areaCode) + "&phoneNumber=" + android.net.Uri.encode(receiver.phoneNumber)
				+ "&phoneExt=" + android.net.Uri.encode(receiver.phoneExt) + "&IsDefault=" + receiver.isDefault + AppConfig.getCommonParams(context);
		return new HtmlResult(HttpClient.request(context, url, 0, true, false).getElement("StatusInfo"));
	}

	/** The user's cart, by seller. */
	public static CartListResult loadShopCart(Context context) throws Exception {
		return new CartListResult(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/order/WsShopCartList." + AppConfig.pageExtension + "?"
				+ AppConfig.getCommonParams(context), 0, true, false));
	}

	/** Sets the count of a cart line; 0 deletes it. */
	public static HtmlResult editCartItem(Context context, int lineId, int count) throws Exception {
		return new HtmlResult(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/order/WsShopCartEdit." + AppConfig.pageExtension + "?CartItemID="
				+ lineId + "&Count=" + count + AppConfig.getCommonParams(context), 0, true, false).getElement("StatusInfo"));
	}

	/** The checkout of the cart lines cartId (their ids, comma-separated). */
	public static OrderCartData loadOrderCart(Context context, String cartId) throws Exception {
		return new OrderCartData(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/order/WsOrderCart." + AppConfig.pageExtension + "?CartID="
				+ cartId + AppConfig.getCommonParams(context), 0, true, false));
	}

	/** The freight and discount of quantity items of a product's sku sent to the receiver addressId. */
	public static PriceResponse queryPrice(Context context, long productId, int quantity, long addressId, long skuId) throws Exception {
		return new PriceResponse(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/order/WsOrderPrice." + AppConfig.pageExtension + "?ItemID="
				+ productId + "&SkuID=" + skuId + "&BuyCount=" + quantity + "&ReceiverId=" + addressId + AppConfig.getCommonParams(context), 0, true, false));
	}

	// Shop: comments and favourites.

	/** Posts a comment on target (an item's parameters), as a reply when the reply ids are not 0. */
	public static CommentSubmitResult postComment(Context context, String target, String text, long replyCommentId, long replyUserId,
			long sellerUserId, String pictures, String tag) throws Exception {
		String request = AppConfig.getBaseUrl(context, "") + "/weshop/comment/WsCommentPost." + AppConfig.pageExtension + "?" + target
				+ "&msg=" + android.net.Uri.encode(text) + "&replyId=" + replyCommentId + "&replyUid=" + replyUserId + "&sellerUid="
				+ sellerUserId + "&pics=" + android.net.Uri.encode(pictures) + "&tag=" + android.net.Uri.encode(tag) + AppConfig.getCommonParams(context);
		return new CommentSubmitResult(HttpClient.request(context, request, 0, true, false));
	}

	/** Marks the item as the user's favourite (add) or removes the mark. */
	public static FavoriteResult setFavorite(Context context, long itemId, boolean add) throws Exception {
		String request = AppConfig.getBaseUrl(context, "") + "/weshop/item/WsItemFavorite." + AppConfig.pageExtension + "?itemId=" + itemId
				+ "&fav=" + (add ? 1 : 0) + AppConfig.getCommonParams(context);
		return new FavoriteResult(HttpClient.request(context, request, 0, true, false));
	}

	// Social: home pages, follow and check-in.

	/** A page of a user's home page (param names the user, "&hpUid=N", and the tab, "&kid=N"). */
	public static HomePage getHomePage(Context context, String param, int page, int size) throws Exception {
		String request = AppConfig.getBaseUrl(context, "") + "/weshop/user/WsHomePage." + AppConfig.pageExtension + "?Page=" + page
				+ "&Size=" + size + param + AppConfig.getCommonParams(context);
		return new HomePage(HttpClient.request(context, request, 0, true, false));
	}

	/** Runs a request that the server gave as a URL (follow, check-in). */
	public static DetailResult loadDetail(Context context, String url) throws Exception {
		String request = AppConfig.getAbsoluteUrl(context, url) + (url.contains("?") ? "" : "?") + AppConfig.getCommonParams(context);
		return new DetailResult(HttpClient.request(context, request, 0, true, false));
	}

	// Social: friend feed and messages.

	public static FriendDynamicResult getFriendDynamics(Context context, int page, int size) throws Exception {
		String request = AppConfig.getBaseUrl(context, "") + "/weshop/user/WsFriendDynamic." + AppConfig.pageExtension + "?Page=" + page + "&Size=" + size
				+ AppConfig.getCommonParams(context);
		return new FriendDynamicResult(HttpClient.request(context, request, 0, true, false));
	}

	/** A page of the conversation that param names ("&toUID=N"), newest first. */
	public static MessageHistoryResult getMessageHistory(Context context, String param, int size, int page) throws Exception {
		String request = AppConfig.getBaseUrl(context, "") + "/weshop/user/WsMsgList." + AppConfig.pageExtension + "?Size=" + size + "&Page=" + page + param
				+ AppConfig.getCommonParams(context);
		return new MessageHistoryResult(HttpClient.request(context, request, 0, true, false));
	}

	public static MessageLastResult getLastMessages(Context context, int size, int page) throws Exception {
		String request = AppConfig.getBaseUrl(context, "") + "/weshop/user/WsMsgLast." + AppConfig.pageExtension + "?Size=" + size + "&Page=" + page
				+ AppConfig.getCommonParams(context);
		return new MessageLastResult(HttpClient.request(context, request, 0, true, false));
	}

	// Albums and posts: an action's page (a person's detail, a post's detail) and a post's replies.

	/** The HTML page of an action: page and pageSize of its content, searched by keyword and filter. */
	public static HtmlPage requestHtml(Context context, int zid, int actionId, String sourceId, String actionParam, int page, int mode,
			String keyword, String filter, int pageSize, ActionItem item, boolean cache) throws Exception {
		return new HtmlPage(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/action/Html." + AppConfig.pageExtension + "?ZID=" + zid
				+ "&ActionID=" + actionId + "&SourceID=" + android.net.Uri.encode(sourceId) + actionParam + "&Page=" + page + "&Mode=" + mode
				+ "&Keyword=" + android.net.Uri.encode(keyword) + "&Filter=" + android.net.Uri.encode(filter) + "&PageSize=" + pageSize
				+ AppConfig.getCommonParams(context), 0, true, false));
	}

	/** A further page of a post's reposts, or of its comments. */
	public static WeiboListResult loadWeiboList(Context context, int weiboId, int page, boolean comments) throws Exception {
		String request = AppConfig.getBaseUrl(context, "") + "/weibo/ReplyList." + AppConfig.pageExtension + "?WeiboID=" + weiboId
				+ "&Type=" + (comments ? "comment" : "repost") + "&Page=" + page + AppConfig.getCommonParams(context);
		return new WeiboListResult(HttpClient.request(context, request, 0, true, false));
	}

	// Orders: my orders, order detail, logistics, payment dialogs.

	/** A server-relative request of the order pages: path, the action's parameters, then the common ones. */
	private static ResponseNode requestOrder(Context context, String path, String params) throws Exception {
		return HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/order/" + path + "." + AppConfig.pageExtension
				+ "?" + params + AppConfig.getCommonParams(context), 0, true, false);
	}

	/** One page of the user's orders; params is the action's filter, e.g. "FilterType=0". */
	public static OrderListResult getOrderList(Context context, String params, int pageSize, int page) throws Exception {
		return new OrderListResult(requestOrder(context, "WsOrderList", params + "&PageSize=" + pageSize + "&Page=" + page));
	}

	/** The order that params names ("OID=n"). */
	public static OrderInfo loadOrderDetail(Context context, String params) throws Exception {
		return new OrderInfo(requestOrder(context, "WsOrderDetail", params));
	}

	/** The logistics entries of an order's parcel ("OID=n", optionally "&Parcel=n"). */
	public static LogisticResult loadLogistics(Context context, String params) throws Exception {
		return new LogisticResult(requestOrder(context, "WsOrderLogistic", params));
	}

	/** The pay info and sign key of the orders that params names ("TID=n&PayType=n"). */
	public static PayOrderResponse payOrder(Context context, String params) throws Exception {
		return new PayOrderResponse(requestOrder(context, "WsOrderPay", params));
	}

	// Maps.

	/** The static map image, width x height, centred on the place's point. */
	public static String getStaticMapUrl(Context context, MapItem place, int width, int height) {
		return AppConfig.getBaseUrl(context, "") + "/map/StaticMap." + AppConfig.pageExtension + "?Center=" + android.net.Uri.encode(place.latitude + "," + place.longitude)
				+ "&Width=" + width + "&Height=" + height + AppConfig.getCommonParams(context);
	}

	public static void showDialog(Activity activity, String title, String message, int icon) {
		new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message).setPositiveButton(R.string.ok, null).show();
	}

	public static ProgressDialog showProgress(Activity activity, String title, String message, boolean cancelable) {
		return ProgressDialog.show(activity, title, message, true, cancelable);
	}

	// Content lists

	/**
	 * A page of the list that the action names (its ZID, ActionID, SourceID and ActionParam, then
	 * param); a page size of 0 takes the server's. The flag is handed to the request as it is.
	 */
	public static ListInfo fetchList(Context context, ActionItem item, String param, int page, int pageSize, boolean flag) throws Exception {
		String request = AppConfig.getBaseUrl(context, "") + "/list/ContentList." + AppConfig.pageExtension + "?ZID=" + item.zid
				+ "&ActionID=" + item.actionId + "&SourceID=" + android.net.Uri.encode(item.sourceId) + "&" + item.actionParam + param
				+ "&CurrentPage=" + page + "&PageSize=" + pageSize + AppConfig.getCommonParams(context);
		return new ListInfo(HttpClient.request(context, request, 0, true, flag));
	}

	/** Page 1 of the list that the screen shows, again. */
	public static ListInfo reloadList(Context context) throws Exception {
		return fetchList(context, ((cn.zhui.client2715364.BaseActivity) context).actionItem, "", 1, 0, false);
	}
	/** A page of comments: an item's ("&itemId=") or a comment's replies ("&commentId="). */
	public static CommentListResult loadCommentList(Context context, String actionParam, int page, int pageSize) throws Exception {
		return new CommentListResult(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/comment/WsCommentList." + AppConfig.pageExtension + "?"
				+ actionParam + "&CurrentPage=" + page + "&PageSize=" + pageSize + AppConfig.getCommonParams(context), 0, true, false));
	}

	/** A page of the user's comments, each with the count of its replies. */
	public static CommentListResult loadReplyCommentList(Context context, String actionParam, int page, int pageSize) throws Exception {
		return new CommentListResult(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/comment/WsUserCommentList." + AppConfig.pageExtension + "?"
				+ actionParam + "&CurrentPage=" + page + "&PageSize=" + pageSize + AppConfig.getCommonParams(context), 0, true, false));
	}

	/** An item's evaluations ("&itemId="): a row per star rating, whose comments load through loadCommentList with "&Stars=". */
	public static EvaluationResult loadEvaluations(Context context, String actionParam) throws Exception {
		return new EvaluationResult(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/comment/WsEvaluation." + AppConfig.pageExtension + "?"
				+ actionParam + AppConfig.getCommonParams(context), 0, true, false));
	}

	/** An image's address on the image host, from its URL and tag (the image's size name, when given). */
	public static String resolveImageUrl(Context context, String url, String tag) {
		return AppConfig.getAbsoluteUrl(context, url) + (tag == null || tag.equals("") ? "" : (url.contains("?") ? "&" : "?") + "Size=" + android.net.Uri.encode(tag));
	}
}
