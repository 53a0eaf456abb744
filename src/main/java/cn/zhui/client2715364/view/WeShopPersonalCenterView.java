/*
 * Drives a user's page: a header plus one list shared by four tabs. setup inflates the layout,
 * builds a FeedListView, wires the tab, follow, check-in and retry taps, and shows the home-feed
 * page it is given. Each tab keeps its own items and adapter. showTab swaps the adapter and
 * reloads page 1, and reaching the end of the list loads the current tab's next page. Every load
 * shows the dialog and starts a loader thread; the loaders reach this view's state through the
 * static accessors. The list's touch dispatch records the pull-down in offsetState, which the
 * panel listener reads.
 */
package cn.zhui.client2715364.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import unnamed.ActionItem;
import unnamed.PersonalCenterResultListener;
import unnamed.ApiClient;
import unnamed.FeedAdapter;
import unnamed.FetchStatusTask;
import unnamed.HideViewTask;
import unnamed.HomePage;
import unnamed.ItemInfo;
import unnamed.LoadListPageTask;
import unnamed.LoadOtherListPageTask;
import unnamed.LoadUserInfoTask;
import unnamed.LoadingDialog;
import unnamed.PairAdapter;
import unnamed.PairItem;
import unnamed.PanelTouchListener;
import unnamed.PersonalCenterLoader;
import unnamed.PersonalCenterGoodsLoader;
import unnamed.PersonalCenterRefreshTask;
import unnamed.PersonalCenterReloadTask;

/**
 * A user's home page: the owner's header with follow and check-in, a pull-down panel that
 * reloads, and one list shared by four tabs: the home feed, posts (kid=4), albums (kid=3) and the
 * goods grid (kid=2), each paged 20 at a time as the list reaches its end.
 */
public class WeShopPersonalCenterView extends LinearLayout {
	/** The shared list; allLoaded is set when its tab's last page is shown. */
	public class FeedListView extends ListView {
		/**
		 * Checked by the scroll listener: while it is true, reaching the end starts no further
		 * load.
		 */
		public boolean allLoaded;
		/**
		 * The Y position of the last ACTION_DOWN; later moves are measured against it.
		 */
		private float downY;

		FeedListView(Context context) {
			super(context);
		}

		/** Measures the pull-down before the panel's touch listener reads it. */
		@Override
		public boolean dispatchTouchEvent(MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) downY = event.getY();
			// Only counts at the top of the list. Dragging down makes downY − y negative; for
			// example, down at 100 and now at 160 gives −60. Math.min clamps upward moves to 0,
			// and any scrolled position reports 0.
			offsetState.offset = getFirstVisiblePosition() == 0 ? (int) Math.min(0, downY - event.getY()) : 0;
			// The offset is set before dispatching, because dispatch runs the touch listener,
			// which reads it.
			boolean handled = super.dispatchTouchEvent(event);
			// Reset only after the up event has been handled, so the listener still sees the final
			// pull and the next gesture starts from 0.
			if (event.getAction() == MotionEvent.ACTION_UP) offsetState.offset = 0;
			return handled;
		}
	}

	/** How far the list is pulled down (negative). */
	public static class OffsetState {
		public int offset;
	}

	private static final int TAB_HOME = 0, TAB_POSTS = 4, TAB_ALBUMS = 3, TAB_GOODS = 2;

	private BaseActivity activity;
	private ActionItem actionItem;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LoadingDialog dialog;
	private FeedListView listView;
	private View emptyView, panel, overlay, hintView;
	private ImageView avatarView;
	private TextView nicknameText, countText, followText, checkInCountText, checkInStatusText;
	private Animation blinkAnimation;
	private final OffsetState offsetState = new OffsetState();
	private HomePage.Profile profile;
	private HomePage.Member member;
	/**
	 * reload sets refreshing and firstLoad. Other classes reach all three flags through the
	 * accessors.
	 */
	private boolean pendingLogin, refreshing, firstLoad;
	private int tab = TAB_HOME;
	// home feed and goods grid
	private int currentPage = 1, pageCount, pageOffset;
	private ArrayList items = new ArrayList();
	private FeedAdapter feedAdapter;
	private HomePage goodsResult;
	/**
	 * pairs is final and refilled in place by setPairs, so whatever holds it sees the new rows
	 * without being handed a new list.
	 */
	private final ArrayList goodsItems = new ArrayList(), pairs = new ArrayList();
	private PairAdapter pairAdapter;
	// posts (kid=4) and albums (kid=3)
	private int listPage = 1, listPageCount, otherListPage = 1, otherListPageCount;
	private ArrayList listItems = new ArrayList(), otherListItems = new ArrayList();
	private FeedAdapter listAdapter, otherListAdapter;
	private HomePage listResult, otherListResult;

	/**
	 * Builds nothing. setup must run before any other method, because it sets the views and the
	 * activity.
	 */
	public WeShopPersonalCenterView(Context context) {
		super(context);
	}

	public void setup(BaseActivity activity, ActionItem item, HomePage result) {
		this.activity = activity;
		this.actionItem = item;
		dialog = LoadingDialog.create(activity);
		LayoutInflater.from(activity).inflate(R.layout.weshop_personal_center, this);
		panel = findViewById(R.id.pc_panel);
		overlay = findViewById(R.id.pc_overlay);
		hintView = findViewById(R.id.pc_hint);
		avatarView = (ImageView) findViewById(R.id.pc_avatar);
		nicknameText = (TextView) findViewById(R.id.pc_nickname);
		countText = (TextView) findViewById(R.id.pc_count);
		followText = (TextView) findViewById(R.id.pc_follow);
		checkInCountText = (TextView) findViewById(R.id.pc_checkin_count);
		checkInStatusText = (TextView) findViewById(R.id.pc_checkin);
		emptyView = findViewById(R.id.pc_empty);
		// Fades between full and 30% opacity, 500 ms each way. Five repeats in reverse mode make
		// six 500 ms passes, about 3 s in all, ending back at full opacity.
		blinkAnimation = new AlphaAnimation(1f, 0.3f);
		blinkAnimation.setDuration(500);
		blinkAnimation.setRepeatCount(5);
		blinkAnimation.setRepeatMode(Animation.REVERSE);
		listView = new FeedListView(activity);
		((FrameLayout) findViewById(R.id.pc_list_frame)).addView(listView, 0);
		listView.setOnTouchListener(new PanelTouchListener(this));
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int state) {
			}

			public void onScroll(AbsListView view, int first, int visible, int total) {
				// Loads the next page once the last row is visible; for example, first 15 +
				// visible 5 ≥ total 20. The check total > 0 skips an empty list, and a showing
				// dialog means a load is running, so scroll events during that load start no
				// second one.
				if (total > 0 && first + visible >= total && !listView.allLoaded && !dialog.isShowing()) loadTab(false);
			}
		});
		ViewGroup tabs = (ViewGroup) findViewById(R.id.pc_tabs);
		// Tab children are matched by position: child 0 is home, 1 is posts, 2 is albums and 3 is
		// goods.
		final int[] kinds = { TAB_HOME, TAB_POSTS, TAB_ALBUMS, TAB_GOODS };
		for (int i = 0; i < kinds.length; i++) {
			// Copied into a final local, so each listener keeps its own tab.
			final int kind = kinds[i];
			tabs.getChildAt(i).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					showTab(kind);
				}
			});
		}
		followText.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Acts only when profile.following is true; otherwise the tap does nothing.
				if (profile.following) new Thread(new FetchStatusTask(WeShopPersonalCenterView.this)).start();
			}
		});
		checkInStatusText.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Acts only while the member is not checked in.
				if (!member.checkedIn) new Thread(new LoadUserInfoTask(WeShopPersonalCenterView.this)).start();
			}
		});
		emptyView.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				handler.post(new PersonalCenterReloadTask(WeShopPersonalCenterView.this));
			}
		});
		activity.setActivityResultListener(new PersonalCenterResultListener(this));

		setNickname(this, result.user.nickname);
		setAvatarUrl(this, result.user.avatarUrl);
		showHeader(this, result);
		currentPage = result.paging.current;
		pageCount = result.paging.total;
		// With current 1 of 1 pages, the list is marked fully loaded, so reaching its end loads
		// nothing.
		listView.allLoaded = currentPage == pageCount;
		items = result.items;
		feedAdapter = new FeedAdapter(this, activity, items);
		listView.setAdapter(feedAdapter);
		showList(items);
		// HideViewTask runs on the main thread after 3000 ms.
		handler.postDelayed(new HideViewTask(this), 3000);
	}

	/** Shows a tab: its adapter at once when it has one, and its first page reloaded. */
	private void showTab(int kind) {
		tab = kind;
		listView.setAdapter(kind == TAB_HOME ? feedAdapter : kind == TAB_POSTS ? listAdapter : kind == TAB_ALBUMS ? otherListAdapter : (android.widget.ListAdapter) pairAdapter);
		// Every switch reloads from page 1, even when returning to a tab that already has rows.
		reload(this);
	}

	/** Loads the current tab's first page, or its next page. */
	private void loadTab(boolean first) {
		// Shown first: the scroll listener checks whether the dialog is showing before starting
		// another load.
		dialog.show();
		// Home and goods share this counter. For example, reaching the end at page 2 asks for page
		// 3, and a first load resets it to 1.
		if (tab == TAB_HOME || tab == TAB_GOODS) currentPage = first ? 1 : currentPage + 1;
		if (tab == TAB_HOME) {
			new Thread(new PersonalCenterLoader(this)).start();
		} else if (tab == TAB_GOODS) {
			new Thread(new PersonalCenterGoodsLoader(this)).start();
		} else if (tab == TAB_POSTS) {
			listPage = first ? 1 : listPage + 1;
			new Thread(new LoadListPageTask(this)).start();
		} else {
			otherListPage = first ? 1 : otherListPage + 1;
			new Thread(new LoadOtherListPageTask(this)).start();
		}
	}

	private void showList(ArrayList shown) {
		// Shows either the list or the empty view, never both. The empty view can be tapped to
		// reload.
		listView.setVisibility(shown.size() > 0 ? View.VISIBLE : View.GONE);
		emptyView.setVisibility(shown.size() > 0 ? View.GONE : View.VISIBLE);
	}

	private void showFollow() {
		// A followed profile shows the followed text and blinks it.
		if (profile.following) {
			followText.setText(activity.getString(R.string.setcommunitycopy));
			followText.startAnimation(blinkAnimation);
		} else {
			followText.setText(activity.getString(R.string.focustext) + "TA");
		}
		countText.setText(activity.getString(R.string.totalfund) + " " + profile.fansCount);
	}

	public static void reload(WeShopPersonalCenterView v) {
		// Marks the load as a first load and a refresh, then asks for page 1 of the current tab.
		v.firstLoad = true;
		v.refreshing = true;
		v.loadTab(true);
	}

	public static BaseActivity getActivity(WeShopPersonalCenterView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopPersonalCenterView v) {
		return v.handler;
	}

	public static LoadingDialog getProgressDialog(WeShopPersonalCenterView v) {
		return v.dialog;
	}

	public static ActionItem getActionItem(WeShopPersonalCenterView v) {
		return v.actionItem;
	}

	public static FeedListView getListView(WeShopPersonalCenterView v) {
		return v.listView;
	}

	public static View getEmptyView(WeShopPersonalCenterView v) {
		return v.emptyView;
	}

	public static int getScreenWidth(WeShopPersonalCenterView v) {
		return v.activity.screenWidth;
	}

	// Header: owner, follow and check-in.

	public static void setNickname(WeShopPersonalCenterView v, String nickname) {
		v.nicknameText.setText(nickname);
	}

	public static void setAvatarUrl(WeShopPersonalCenterView v, String url) {
		// An empty URL leaves the avatar as it is, while a null URL throws at equals.
		if (!url.equals("")) v.activity.imageLoader.loadImage(v.activity, ApiClient.getImageUrl(v.activity, url, 60), v.avatarView, null, 0, 0, null, 0);
	}

	/** Takes the page's follow and check-in into the header. */
	public static void showHeader(WeShopPersonalCenterView v, HomePage result) {
		v.profile = result.profile;
		v.member = result.member;
		// profile and member are stored first, because showFollow and the lines below read them.
		v.showFollow();
		v.checkInCountText.setText(v.activity.getString(R.string.checkin_count) + " " + v.member.checkInCount);
		// Picks the done or action text from the member's check-in flag.
		v.checkInStatusText.setText(v.member.checkedIn ? R.string.checkin_done : R.string.checkin_action);
	}

	public static HomePage.Profile getProfile(WeShopPersonalCenterView v) {
		return v.profile;
	}

	public static void setProfile(WeShopPersonalCenterView v, HomePage.Profile profile) {
		v.profile = profile;
	}

	public static HomePage.Member getMember(WeShopPersonalCenterView v) {
		return v.member;
	}

	public static TextView getCountText(WeShopPersonalCenterView v) {
		return v.countText;
	}

	public static TextView getFollowText(WeShopPersonalCenterView v) {
		return v.followText;
	}

	public static View getBlinkTarget(WeShopPersonalCenterView v) {
		return v.followText;
	}

	public static Animation getBlinkAnimation(WeShopPersonalCenterView v) {
		return v.blinkAnimation;
	}

	public static TextView getCheckInCountText(WeShopPersonalCenterView v) {
		return v.checkInCountText;
	}

	public static TextView getCheckInStatusText(WeShopPersonalCenterView v) {
		return v.checkInStatusText;
	}

	public static View getHintView(WeShopPersonalCenterView v) {
		return v.hintView;
	}

	/** An action opened from the page marks it to fetch the header again on return. */
	public static void setPendingLogin(WeShopPersonalCenterView v, boolean pending) {
		v.pendingLogin = pending;
	}

	public static boolean isPendingLogin(WeShopPersonalCenterView v) {
		return v.pendingLogin;
	}

	// Home feed; its page numbers are shared with the goods grid.

	public static int getCurrentPage(WeShopPersonalCenterView v) {
		return v.currentPage;
	}

	public static void setCurrentPage(WeShopPersonalCenterView v, int page) {
		v.currentPage = page;
	}

	public static int getPageCount(WeShopPersonalCenterView v) {
		return v.pageCount;
	}

	public static void setPageCount(WeShopPersonalCenterView v, int count) {
		v.pageCount = count;
	}

	public static ArrayList getItems(WeShopPersonalCenterView v) {
		return v.items;
	}

	public static void setItems(WeShopPersonalCenterView v, ArrayList items) {
		v.items = items;
	}

	/**
	 * Returns the same list as getItems.
	 */
	public static ArrayList getAdapterItems(WeShopPersonalCenterView v) {
		return v.items;
	}

	public static int countItems(WeShopPersonalCenterView v, ArrayList items) {
		return items.size();
	}

	public static void setPageOffset(WeShopPersonalCenterView v, int offset) {
		v.pageOffset = offset;
	}

	public static FeedAdapter getFeedAdapter(WeShopPersonalCenterView v) {
		return v.feedAdapter;
	}

	public static boolean isFirstLoad(WeShopPersonalCenterView v) {
		return v.firstLoad;
	}

	public static void setFirstLoad(WeShopPersonalCenterView v, boolean first) {
		v.firstLoad = first;
	}

	public static boolean isRefreshing(WeShopPersonalCenterView v) {
		return v.refreshing;
	}

	public static void setRefreshing(WeShopPersonalCenterView v, boolean refreshing) {
		v.refreshing = refreshing;
	}

	// Posts tab (kid=4).

	public static int getListPage(WeShopPersonalCenterView v) {
		return v.listPage;
	}

	public static void setListPage(WeShopPersonalCenterView v, int page) {
		v.listPage = page;
	}

	public static int getListPageCount(WeShopPersonalCenterView v) {
		return v.listPageCount;
	}

	public static void setListPageCount(WeShopPersonalCenterView v, int count) {
		v.listPageCount = count;
	}

	public static void setListResult(WeShopPersonalCenterView v, HomePage result) {
		v.listResult = result;
	}

	public static ArrayList getListItems(WeShopPersonalCenterView v) {
		return v.listItems;
	}

	public static void setListItems(WeShopPersonalCenterView v, ArrayList items) {
		v.listItems = items;
	}

	public static FeedAdapter getListAdapter(WeShopPersonalCenterView v) {
		return v.listAdapter;
	}

	public static void setListAdapter(WeShopPersonalCenterView v, FeedAdapter adapter) {
		v.listAdapter = adapter;
	}

	// Albums tab (kid=3).

	public static int getOtherListPage(WeShopPersonalCenterView v) {
		return v.otherListPage;
	}

	public static void setOtherListPage(WeShopPersonalCenterView v, int page) {
		v.otherListPage = page;
	}

	public static int getOtherListPageCount(WeShopPersonalCenterView v) {
		return v.otherListPageCount;
	}

	public static void setOtherListPageCount(WeShopPersonalCenterView v, int count) {
		v.otherListPageCount = count;
	}

	public static void setOtherListResult(WeShopPersonalCenterView v, HomePage result) {
		v.otherListResult = result;
	}

	public static ArrayList getOtherListItems(WeShopPersonalCenterView v) {
		return v.otherListItems;
	}

	public static void setOtherListItems(WeShopPersonalCenterView v, ArrayList items) {
		v.otherListItems = items;
	}

	public static FeedAdapter getOtherListAdapter(WeShopPersonalCenterView v) {
		return v.otherListAdapter;
	}

	public static void setOtherListAdapter(WeShopPersonalCenterView v, FeedAdapter adapter) {
		v.otherListAdapter = adapter;
	}

	// Goods tab (kid=2): the items, paired into two-column rows.

	public static void setGoodsResult(WeShopPersonalCenterView v, HomePage result) {
		v.goodsResult = result;
	}

	public static ArrayList getGoodsItems(WeShopPersonalCenterView v) {
		return v.goodsItems;
	}

	public static ArrayList makePairs(WeShopPersonalCenterView v, ArrayList goods) {
		ArrayList rows = new ArrayList();
		// Steps by two; an odd count leaves the last row with a null second. For example, 5 goods
		// give the rows (0,1), (2,3) and (4,null).
		for (int i = 0; i < goods.size(); i += 2) {
			PairItem pair = new PairItem(v);
			pair.first = (ItemInfo) goods.get(i);
			pair.second = i + 1 < goods.size() ? (ItemInfo) goods.get(i + 1) : null;
			rows.add(pair);
		}
		return rows;
	}

	/** Puts the rows in the list that the grid's adapter holds. */
	public static void setPairs(WeShopPersonalCenterView v, ArrayList rows) {
		// Cleared and refilled rather than replaced, so the list object stays the same for
		// whatever holds it.
		v.pairs.clear();
		v.pairs.addAll(rows);
	}

	public static ArrayList getPairs(WeShopPersonalCenterView v) {
		return v.pairs;
	}

	public static PairAdapter getPairAdapter(WeShopPersonalCenterView v) {
		return v.pairAdapter;
	}

	public static void setPairAdapter(WeShopPersonalCenterView v, PairAdapter adapter) {
		v.pairAdapter = adapter;
	}

	// Pull-down panel.

	public static OffsetState getOffsetState(WeShopPersonalCenterView v) {
		return v.offsetState;
	}

	public static View getPanel(WeShopPersonalCenterView v) {
		return v.panel;
	}

	public static View getOverlay(WeShopPersonalCenterView v) {
		return v.overlay;
	}

	/** A pull past the threshold reloads the page. */
	public static void openPanel(WeShopPersonalCenterView v) {
		// The overlay is hidden before the refresh is posted, so it is already gone when the
		// refresh runs.
		v.overlay.setVisibility(View.GONE);
		v.handler.post(new PersonalCenterRefreshTask(v));
	}

	public static void setPanelOffset(WeShopPersonalCenterView v, int step) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.panel.getLayoutParams();
		// Adds step to the current margin instead of setting it. Positive steps move the panel
		// down and negative ones move it back; for example, 10 then −10 returns it to where it
		// was.
		params.topMargin += step;
		// Assigning the params again makes the view request a new layout; changing the field alone
		// would not.
		v.panel.setLayoutParams(params);
	}
}
