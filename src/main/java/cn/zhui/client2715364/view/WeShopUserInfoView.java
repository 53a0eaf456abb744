/*
 * Builds the user centre from one layout and fills it from two worker-thread loads. reload starts
 * an order-count fetch and a user-info fetch; a successful user-info result is posted to the
 * main-thread handler and drawn by show. show fills the header and check-in block, then rebuilds
 * one card per returned ActionGroupItem, each card's clicks going to a listener object that gets
 * this view and the item. The static getters and setters expose the views and state (count badges,
 * loading view, user info, current action) to those separate listener and task classes. The
 * constructor calls reload itself, so creating the view starts loading.
 */
package cn.zhui.client2715364.view;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.component.RoundImageView;
import unnamed.ActionGroupItem;
import unnamed.ApiClient;
import unnamed.AvatarLoadRunnable;
import unnamed.UserInfoDismissListener;
import unnamed.FilterType3ClickListener;
import unnamed.FilterType4ClickListener;
import unnamed.FilterType5ClickListener;
import unnamed.FilterType6ClickListener;
import unnamed.FilterType8ClickListener;
import unnamed.UserOptionsClickListener;
import unnamed.OrderActionClickListener;
import unnamed.OrderCountFetchTask;
import unnamed.CardGoodsClickListener;
import unnamed.OrderItemFirstClickListener;
import unnamed.OrderItemSecondClickListener;
import unnamed.OrderItemThirdClickListener;
import unnamed.CardPayClickListener;
import unnamed.UserInfoScrollTask;
import unnamed.UserFriendsClickListener;
import unnamed.UserAvatarLoader;
import unnamed.UserInfoActivityResultListener;
import unnamed.UserInfoResult;
import unnamed.CardUserClickListener;

/**
 * The user centre: the user with avatar and check-in, the order-count badges that open the order
 * list filtered, the option menu, friends' news, and the cards of orders and goods.
 */
public class WeShopUserInfoView extends LinearLayout {
	/** The order list's action type. */
	private static final int ORDER_LIST = 232;
	/**
	 * Pixels moved per step by the orders-title scroll; the click applies the sign, so the same
	 * constant scrolls either way.
	 */
	private static final int SCROLL_STEP = 20;

	private final BaseActivity activity;
	/**
	 * Bound to the main looper, so a Runnable posted from a fetch thread runs where views may be
	 * touched.
	 */
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private final ScrollView scroll;
	private final ImageView avatarView;
	private final TextView nicknameView;
	private final View checkInView;
	private final View orderLoadingView;
	/**
	 * Badges for the five order filters; this class only exposes them through the static getters,
	 * so their counts are written from outside.
	 */
	private final TextView unpaidCountView, unshippedCountView, unreceivedCountView, unratedCountView, refundCountView;
	private final LinearLayout cards;
	/** The action last opened from here; it decides what to refresh when that screen returns. */
	private int currentAction;
	/**
	 * Null until setUserInfo is first called, which show does on each successful load before
	 * reading the field straight back.
	 */
	private UserInfoResult.UserInfo userInfo;
	private String hideAccountFlag = "";

	public WeShopUserInfoView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.weshop_user_info, this);
		scroll = (ScrollView) findViewById(R.id.user_scroll);
		avatarView = (ImageView) findViewById(R.id.user_avatar);
		nicknameView = (TextView) findViewById(R.id.user_nickname);
		checkInView = findViewById(R.id.user_checkin);
		orderLoadingView = findViewById(R.id.user_order_loading);
		unpaidCountView = (TextView) findViewById(R.id.badge_unpaid);
		unshippedCountView = (TextView) findViewById(R.id.badge_unshipped);
		unreceivedCountView = (TextView) findViewById(R.id.badge_unreceived);
		unratedCountView = (TextView) findViewById(R.id.badge_unrated);
		refundCountView = (TextView) findViewById(R.id.badge_refund);
		cards = (LinearLayout) findViewById(R.id.user_cards);
		// Each filter badge gets its own listener class, and the all-orders row reuses the
		// ORDER_LIST action type.
		findViewById(R.id.user_options).setOnClickListener(new UserOptionsClickListener(this));
		findViewById(R.id.user_orders_all).setOnClickListener(new OrderActionClickListener(this, ORDER_LIST));
		findViewById(R.id.filter_unpaid).setOnClickListener(new FilterType3ClickListener(this));
		findViewById(R.id.filter_unshipped).setOnClickListener(new FilterType4ClickListener(this));
		findViewById(R.id.filter_unreceived).setOnClickListener(new FilterType5ClickListener(this));
		findViewById(R.id.filter_unrated).setOnClickListener(new FilterType6ClickListener(this));
		findViewById(R.id.filter_refund).setOnClickListener(new FilterType8ClickListener(this));
		findViewById(R.id.user_friends).setOnClickListener(new UserFriendsClickListener(this));
		findViewById(R.id.user_orders_title).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Signed gap between the cards container and the current scroll: with the
				// container at 600 px and the scroll at 100, the task receives 500 and +20; with
				// the scroll at 900 it receives 300 and -20.
				int distance = cards.getTop() - scroll.getScrollY();
				// No task starts when the distance is zero, that is when the cards already sit at
				// the scroll position.
				if (distance != 0) new UserInfoScrollTask(WeShopUserInfoView.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
						new Integer[] { Math.abs(distance), distance > 0 ? SCROLL_STEP : -SCROLL_STEP });
			}
		});
		// Registered before the first load, so a screen opened from here reports back to this
		// view.
		activity.setActivityResultListener(new UserInfoActivityResultListener(this));
		// Runs last because reload reads orderLoadingView and activity, which are only assigned
		// above.
		reload(this);
	}

	/** Loads the user, the cards and the order counts again. */
	public static void reload(final WeShopUserInfoView view) {
		// The loading view is changed on the calling thread, so reload must be called from the
		// main thread.
		view.orderLoadingView.setVisibility(View.VISIBLE);
		// The order counts load on their own thread, in parallel with the user info below; neither
		// waits for the other.
		new Thread(new OrderCountFetchTask(view)).start();
		new Thread(new Runnable() {
			public void run() {
				try {
					final UserInfoResult result = ApiClient.fetchUserInfo(view.activity);
					// A failed status shows the server's message in a dialog and leaves the
					// current header and cards as they are.
					if (!result.status.success) {
						showMessage(view, view.activity, result.status.message);
						return;
					}
					// Views are touched only inside this posted Runnable, since this code runs on
					// a worker thread.
					view.uiHandler.post(new Runnable() {
						public void run() {
							view.show(result);
						}
					});
				} catch (Exception e) {
					// Any exception here, from the fetch or from parsing, is only printed; no
					// dialog appears and the screen keeps its previous content.
					e.printStackTrace();
				}
			}
		}).start();
	}

	private void show(UserInfoResult result) {
		// Must come first: the lines below read userInfo, and UserAvatarLoader is given only this
		// view.
		setUserInfo(this, result.info);
		hideAccountFlag = userInfo.hideAccount;
		nicknameView.setText(userInfo.nickname);
		// run is called directly, so the avatar loader starts on the main thread rather than on a
		// new one.
		new UserAvatarLoader(this).run();
		if (userInfo.checkIn != null) {
			checkInView.setVisibility(View.VISIBLE);
			// The detail text is passed apart from checkIn, so showCheckIn can also be called with
			// other detail text.
			showCheckIn(userInfo.checkIn, userInfo.checkIn.detail);
		} else {
			checkInView.setVisibility(View.GONE);
		}
		// Clearing first makes a reload replace the cards rather than add a second set.
		cards.removeAllViews();
		for (ActionGroupItem item : result.items) {
			cards.addView(card(item));
		}
	}

	/** A card: its user opens their home page; its order's items, its pay action and its first goods item open theirs. */
	private View card(ActionGroupItem item) {
		// Inflated with no parent, so the card is attached only when show adds it to cards.
		View card = inflate(activity, R.layout.weshop_user_card, null);
		if (item.user != null) {
			RoundImageView avatar = (RoundImageView) card.findViewById(R.id.card_avatar);
			((TextView) card.findViewById(R.id.card_name)).setText(item.user.nickname);
			// Name and avatar get separate instances of the same listener type, so both open the
			// same user's page.
			card.findViewById(R.id.card_name).setOnClickListener(new CardUserClickListener(this, item));
			avatar.setOnClickListener(new CardUserClickListener(this, item));
			new AvatarLoadRunnable(this, item, avatar).run();
		}
		if (item.orderSection != null) {
			((TextView) card.findViewById(R.id.card_order_title)).setText(item.orderSection.title);
			card.findViewById(R.id.card_pay).setVisibility(View.VISIBLE);
			card.findViewById(R.id.card_pay).setOnClickListener(new CardPayClickListener(this, item));
			int[] ids = { R.id.card_item0, R.id.card_item1, R.id.card_item2 };
			OnClickListener[] listeners = { new OrderItemFirstClickListener(this, item), new OrderItemSecondClickListener(this, item),
					new OrderItemThirdClickListener(this, item) };
			// Bounded by both the three slots and the order's item count: five items fill three
			// slots, while two items fill card_item0 and card_item1 and leave card_item2 as the
			// layout has it.
			for (int i = 0; i < ids.length && i < item.orderSection.items.size(); i++) {
				TextView entry = (TextView) card.findViewById(ids[i]);
				entry.setText(item.orderSection.items.get(i).title);
				entry.setVisibility(View.VISIBLE);
				entry.setOnClickListener(listeners[i]);
			}
		}
		// An empty goods list is skipped like a missing one, since get(0) below needs at least one
		// item.
		if (item.goodsSection != null && !item.goodsSection.items.isEmpty()) {
			TextView goods = (TextView) card.findViewById(R.id.card_goods);
			// Joins the section title and the first item's title with ": "; any further goods
			// items are not shown.
			goods.setText(item.goodsSection.title + ": " + item.goodsSection.items.get(0).title);
			goods.setVisibility(View.VISIBLE);
			goods.setOnClickListener(new CardGoodsClickListener(this, item));
		}
		return card;
	}

	/**
	 * Only sets the two texts; making the block visible is left to the caller, as show does.
	 */
	public void showCheckIn(UserInfoResult.CheckIn checkIn, String detail) {
		((TextView) findViewById(R.id.user_checkin_title)).setText(checkIn.title);
		((TextView) findViewById(R.id.user_checkin_detail)).setText(detail);
	}

	public static BaseActivity getActivity(WeShopUserInfoView view) {
		return view.activity;
	}

	public static void setCurrentAction(WeShopUserInfoView view, int action) {
		view.currentAction = action;
	}

	public static int getCurrentAction(WeShopUserInfoView view) {
		return view.currentAction;
	}

	public static Handler getUiHandler(WeShopUserInfoView view) {
		return view.uiHandler;
	}

	/** Shows a message in a dialog; callable from any thread. */
	public static void showMessage(final WeShopUserInfoView view, final BaseActivity activity, final String message) {
		// Wrapped in runOnUiThread, so reload's worker thread can call this directly.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				// Tapping OK is handled by UserInfoDismissListener, which is given this view.
				new AlertDialog.Builder(activity).setIcon(R.drawable.ic_dialog_info).setTitle(R.string.title_notice)
						.setMessage(message).setPositiveButton(R.string.ok, new UserInfoDismissListener(view)).show();
			}
		});
	}

	public static View getOrderLoadingView(WeShopUserInfoView view) {
		return view.orderLoadingView;
	}

	public static TextView getUnpaidCountView(WeShopUserInfoView view) {
		return view.unpaidCountView;
	}

	public static TextView getUnshippedCountView(WeShopUserInfoView view) {
		return view.unshippedCountView;
	}

	public static TextView getUnreceivedCountView(WeShopUserInfoView view) {
		return view.unreceivedCountView;
	}

	public static TextView getUnratedCountView(WeShopUserInfoView view) {
		return view.unratedCountView;
	}

	public static TextView getRefundCountView(WeShopUserInfoView view) {
		return view.refundCountView;
	}

	/**
	 * Only sets the field; the hideAccount copy that show makes is not refreshed by this setter.
	 */
	public static void setUserInfo(WeShopUserInfoView view, UserInfoResult.UserInfo info) {
		view.userInfo = info;
	}

	public static UserInfoResult.UserInfo getUserInfo(WeShopUserInfoView view) {
		return view.userInfo;
	}

	public static View getCheckInView(WeShopUserInfoView view) {
		return view.checkInView;
	}

	public static ImageView getAvatarView(WeShopUserInfoView view) {
		return view.avatarView;
	}

	/** "1" when the option menu leaves the account row out, "0" when it shows it. */
	public static String getHideAccountFlag(WeShopUserInfoView view) {
		return view.hideAccountFlag;
	}

	/**
	 * Scrolls vertically only, by the signed step; a step of -20 moves 20 pixels back toward the
	 * top.
	 */
	public static void scrollByStep(WeShopUserInfoView view, int step) {
		view.scroll.scrollBy(0, step);
	}
}
