/*
 * Builds a shared screen frame and then fills it from the Intent's extras. onCreate measures the
 * display, loads the shared bitmaps, stacks the title bar, content layer, menu and overlay, and
 * builds one tab per action when the InnerItem carries a group. It then runs a series of
 * independent checks on actionItem.actionType and on extra names, and each one that matches adds
 * its own view through showContent. Subclasses call super.onCreate first and add their content the
 * same way. Views plug back in through setters for listeners, a state writer and pause or map
 * hooks, which the lifecycle methods call only when they are set.
 */
package cn.zhui.client2715364;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.MenuButtonClickListener;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.ActivityTouchListener;
import unnamed.BundleWriter;
import unnamed.CancellableTask;
import unnamed.MapPauseHelper;
import unnamed.MapStateRestorer;
import unnamed.AddressData;
import unnamed.FinishClickListener;
import unnamed.FriendDynamicResult;
import unnamed.HomePage;
import unnamed.HideViewClickListener;
import unnamed.HideViewRunnable;
import unnamed.ImageLoader;
import unnamed.IndexClickListener;
import unnamed.InnerItem;
import unnamed.ListInfo;
import unnamed.CancellableTask;
import unnamed.OnDetailReadyListener;
import unnamed.OnRefreshListener;
import unnamed.OrderResult;
import unnamed.ModulePage;
import unnamed.LogisticResult;
import unnamed.TabSlideTask;
import unnamed.CartListResult;
import unnamed.ShareResponse;
import unnamed.CommentListResult;
import unnamed.HtmlPage;
import unnamed.OnRefreshListener;
import unnamed.ShopHomeResult;
import unnamed.WeShopItemInfo;
import unnamed.TitleLayout;
import cn.zhui.client2715364.component.LayoutRelative;
import cn.zhui.client2715364.view.ActionView;
import cn.zhui.client2715364.view.BaseMenuBar;
import cn.zhui.client2715364.view.WeShopFriendDynamicView;
import cn.zhui.client2715364.view.WeShopMessageHistroyListView;
import cn.zhui.client2715364.view.WeShopMessageLastListView;
import cn.zhui.client2715364.view.WeShopPersonalCenterView;
import cn.zhui.client2715364.view.CListFullView;
import cn.zhui.client2715364.view.CListGalleryView;
import cn.zhui.client2715364.view.CListGridImgTxtView;
import cn.zhui.client2715364.view.CListGridView;
import cn.zhui.client2715364.view.CListMapView;
import cn.zhui.client2715364.view.CListView;
import cn.zhui.client2715364.view.CShakeView;
import cn.zhui.client2715364.view.WeShopCartView;
import cn.zhui.client2715364.view.ModulePageView;
import cn.zhui.client2715364.view.WeShopLoginView;
import cn.zhui.client2715364.view.WeShopOrderCartView;
import cn.zhui.client2715364.view.WeShopOrderSubmitView;
import cn.zhui.client2715364.view.WeShopReceiverAddressAddView;
import cn.zhui.client2715364.view.WeShopReceiverAddressDetailView;
import cn.zhui.client2715364.view.WeShopReceiverAddressMgtView;
import cn.zhui.client2715364.view.WeShopSelectCityView;
import cn.zhui.client2715364.view.WeShopUserInfoView;
import cn.zhui.client2715364.view.WeShopDetailPageView;
import cn.zhui.client2715364.view.WeShopLoginView;
import cn.zhui.client2715364.view.CommodityDetailPageView;
import cn.zhui.client2715364.view.WeShopCommentListView;
import cn.zhui.client2715364.view.WeShopEvaluationView;
import cn.zhui.client2715364.view.WeShopShopHomeView;
import cn.zhui.client2715364.view.PersonDetailPageView;
import cn.zhui.client2715364.view.WeiboDetailPageView;
import unnamed.HtmlPage;
import cn.zhui.client2715364.view.WeShopFinishView;
import cn.zhui.client2715364.view.WeShopLoginView;
import cn.zhui.client2715364.view.WeShopLogisticView;
import cn.zhui.client2715364.view.WeShopMyOrderView;
import cn.zhui.client2715364.view.WeShopOrderDetailPage;

/**
 * The screen that shows an action: its Intent's "ActionItem" extra names what it shows. It has a
 * title bar with close and menu buttons, the slide-out menu with a dimming overlay, and, for an
 * action opened from a group ("InnerItem"), a strip of the group's actions.
 */
public class BaseActivity extends Activity {
	/** What the title bar's menu button does. */
	public interface MenuHandler {
		/**
		 * onCreate installs the default handler, which shows the overlay before opening the menu
		 * and then toggles the menu; the field is public, so it can be replaced.
		 */
		void handle();
	}

	/**
	 * Step size handed to TabSlideTask together with the remaining distance; selectItem makes it
	 * negative when the distance is negative.
	 */
	private static final int SLIDE_STEP = 20;

	/**
	 * Starts as the Intent's action and is replaced by the group's selected action each time
	 * selectItem gets past its sliding check.
	 */
	public ActionItem actionItem;
	public MenuHandler menuHandler;
	public View overlayView;
	public ImageLoader imageLoader = new ImageLoader();
	/** Shown while an avatar loads. */
	public Bitmap defaultAvatar;
	/** Shown in an image view until its image has loaded. */
	public Bitmap placeholderImage;
	/** The screen's content; a view can lock its touch handling while it scrolls. */
	public LayoutRelative contentLayout;
	/**
	 * Display size in pixels, read once in onCreate; subclasses such as AlbumActivity read it
	 * after their super.onCreate call.
	 */
	public int screenWidth;
	public int screenHeight;
	/**
	 * Bound to the main looper, so runnables posted from any thread run on the UI thread.
	 */
	protected final Handler handler = new Handler(Looper.getMainLooper());
	private TitleLayout titleLayout;
	private BaseMenuBar menuBar;
	/**
	 * When it carries a group, onCreate builds one tab per group action in order, and selectItem
	 * uses the same index into group.items.
	 */
	private InnerItem innerItem;
	private HorizontalScrollView tabs;
	private LinearLayout tabStrip;
	/**
	 * Set through setSliding; selectItem returns at once while it is true.
	 */
	private boolean sliding;
	/**
	 * Holds one listener at a time; a later setActivityResultListener call replaces it.
	 */
	private ActivityResultListener resultListener;
	private BundleWriter stateWriter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		defaultAvatar = BitmapFactory.decodeResource(getResources(), R.drawable.default_avatar);
		// A one-pixel bitmap filled light grey, so an image view shows a neutral fill before its
		// image arrives.
		placeholderImage = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		placeholderImage.eraseColor(Color.LTGRAY);
		// Index 0 puts the content layer under the menu bar, which is added at index 1 of the same
		// frame below.
		contentLayout = new LayoutRelative(this);
		((FrameLayout) findViewById(R.id.base_content)).addView(contentLayout, 0);
		// Index 0 makes the title bar the first child of the root layout.
		titleLayout = new TitleLayout(this, this);
		((LinearLayout) findViewById(R.id.base_root)).addView(titleLayout, 0);
		titleLayout.findViewById(R.id.title_back).setOnClickListener(new FinishClickListener(this));
		titleLayout.menuButton.setOnClickListener(new MenuButtonClickListener(this));

		// A touch on the overlay goes to ActivityTouchListener and a click to
		// HideViewClickListener.
		overlayView = findViewById(R.id.overlay);
		overlayView.setOnTouchListener(new ActivityTouchListener(this));
		overlayView.setOnClickListener(new HideViewClickListener(this));
		menuBar = new BaseMenuBar(this, MyApplication.menuItems, "screen");
		menuBar.addTo((FrameLayout) findViewById(R.id.base_content), 1);
		// The overlay is shown only when the menu is about to open; hiding it again is left to
		// other code, as onPageTouched does by posting HideViewRunnable.
		menuHandler = new MenuHandler() {
			public void handle() {
				if (!BaseMenuBar.isOpen(menuBar)) overlayView.setVisibility(View.VISIBLE);
				menuBar.toggle();
			}
		};

		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		innerItem = (InnerItem) getIntent().getSerializableExtra("InnerItem");
		tabs = (HorizontalScrollView) findViewById(R.id.tabs);
		tabStrip = (LinearLayout) findViewById(R.id.tab_strip);
		// Each tab's click listener holds its index. selectItem(0, false) then replaces actionItem
		// with the group's first action without sliding, so the checks below dispatch on that
		// action rather than on the Intent's ActionItem.
		if (innerItem != null && innerItem.group != null) {
			for (int i = 0; i < innerItem.group.items.size(); i++) {
				TextView tab = new TextView(this);
				tab.setPadding(24, 16, 24, 16);
				tab.setText(innerItem.group.items.get(i).title);
				tab.setOnClickListener(new IndexClickListener(this, i));
				tabStrip.addView(tab);
			}
			tabs.setVisibility(View.VISIBLE);
			selectItem(0, false);
		} else if (actionItem != null) {
			titleLayout.titleText.setText(actionItem.title);
		}
		// The checks from here on are separate ifs, not a chain: each one that matches adds its
		// own view, so an Intent that matches both an actionType and an extra name gets more than
		// one view.
		if (actionItem != null && actionItem.actionType == ActionDispatcher.SCREEN_PHONE_LOGIN) showContent(new WeShopLoginView(this));
		if (actionItem != null && actionItem.actionType == ActionDispatcher.SCREEN_USER_CENTRE) showContent(new WeShopUserInfoView(this));
		contentLayout.gestureEnabled = true;
		if (getIntent().hasExtra("ApiFormShowList")) {
			ActionView form = new ActionView(this);
			// savedInstanceState is null on a first start, so the form gets saved inputs only when
			// the activity is being recreated.
			form.savedInputs = savedInstanceState;
			// ShareType is 0 when the extra is absent.
			form.setup(this, actionItem, (ShareResponse) getIntent().getSerializableExtra("ApiFormShowList"), getIntent().getIntExtra("ShareType", 0));
			showContent(form);
		}
		if (getIntent().hasExtra("ModulePage")) {
			ModulePageView page = new ModulePageView(this);
			page.show(this, actionItem, (ModulePage) getIntent().getSerializableExtra("ModulePage"));
			showContent(page);
		}
		if (actionItem != null && actionItem.actionType == ActionDispatcher.SCREEN_RECEIVERS) {
			WeShopReceiverAddressMgtView receivers = new WeShopReceiverAddressMgtView(this);
			receivers.init(this, (AddressData) getIntent().getSerializableExtra("ReceiverInfo"));
			showContent(receivers);
		}
		if (actionItem != null && (actionItem.actionType == 211 || actionItem.actionType == 213)) showContent(new WeShopReceiverAddressAddView(this));
		if (actionItem != null && actionItem.actionType == 200004) showContent(new WeShopReceiverAddressDetailView(this));
		if (actionItem != null && actionItem.actionType == 200005) showContent(new WeShopSelectCityView(this));
		if (actionItem != null && actionItem.actionType == ActionDispatcher.SCREEN_CART) {
			WeShopCartView cart = new WeShopCartView(this);
			cart.setData(this, (CartListResult) getIntent().getSerializableExtra("ShopCartListInfo"));
			showContent(cart);
		}
		if (actionItem != null && actionItem.actionType == ActionDispatcher.SCREEN_ORDER_CONFIRM) {
			WeShopOrderSubmitView order = new WeShopOrderSubmitView(this);
			order.setData(this, (OrderResult) getIntent().getSerializableExtra("WsOrderInfo"));
			showContent(order);
		}
		if (actionItem != null && actionItem.actionType == ActionDispatcher.SCREEN_CHECKOUT) showContent(new WeShopOrderCartView(this));
		if (getIntent().hasExtra("ShopHomeIndex")) {
			WeShopShopHomeView shopHome = new WeShopShopHomeView(this);
			showContent(shopHome);
			shopHome.bind(this, actionItem, (ShopHomeResult) getIntent().getSerializableExtra("ShopHomeIndex"));
		}
		if (actionItem != null && actionItem.actionType == ActionDispatcher.SCREEN_COMMODITY) {
			CommodityDetailPageView commodity = new CommodityDetailPageView(this);
			showContent(commodity);
			commodity.bind(this, actionItem);
		}
		if (actionItem != null && actionItem.actionType == ActionDispatcher.SCREEN_EVALUATIONS) showContent(new WeShopEvaluationView(this));
		if (getIntent().hasExtra("Comment")) {
			WeShopCommentListView comments = new WeShopCommentListView(this);
			showContent(comments);
			comments.bind(this, actionItem, (CommentListResult) getIntent().getSerializableExtra("Comment"));
		}
		if (getIntent().hasExtra("WeShopItemInfo")) {
			WeShopDetailPageView detail = new WeShopDetailPageView(this);
			showContent(detail);
			detail.bind(this, actionItem, (WeShopItemInfo) getIntent().getSerializableExtra("WeShopItemInfo"));
		}
		if (actionItem != null && actionItem.actionType == 200002) {
			// Converts the Pictures list into the String array that AlbumActivity reads as
			// piclist, then finishes this screen. finish() does not end onCreate, so the checks
			// below still run.
			startActivity(new Intent(this, AlbumActivity.class).putExtra("piclist", getIntent().getStringArrayListExtra("Pictures").toArray(new String[0])));
			finish();
		}
		if (getIntent().hasExtra("HomePage")) {
			WeShopPersonalCenterView center = new WeShopPersonalCenterView(this);
			center.setup(this, actionItem, (HomePage) getIntent().getSerializableExtra("HomePage"));
			showContent(center);
		}
		if (getIntent().hasExtra("FriendDynamicList")) {
			WeShopFriendDynamicView feed = new WeShopFriendDynamicView(this);
			feed.bindData(this, (FriendDynamicResult) getIntent().getSerializableExtra("FriendDynamicList"));
			showContent(feed);
		}
		if (actionItem != null && actionItem.actionType == ActionDispatcher.SCREEN_MESSAGE_HISTORY) showContent(new WeShopMessageHistroyListView(this));
		if (actionItem != null && actionItem.actionType == ActionDispatcher.SCREEN_MESSAGE_LAST) showContent(new WeShopMessageLastListView(this));
		if (actionItem != null && actionItem.actionType == ActionDispatcher.SCREEN_PERSON) {
			PersonDetailPageView person = new PersonDetailPageView(this);
			showContent(person);
			person.load(this, actionItem);
		}
		if (actionItem != null && actionItem.actionType == ActionDispatcher.SCREEN_POST) {
			WeiboDetailPageView post = new WeiboDetailPageView(this);
			showContent(post);
			post.load(this, actionItem);
		}
		if (actionItem != null && actionItem.actionType == ActionDispatcher.ORDER_LIST) showContent(new WeShopMyOrderView(this));
		if (actionItem != null && actionItem.actionType == ActionDispatcher.ORDER_DETAIL) showContent(new WeShopOrderDetailPage(this));
		if (actionItem != null && actionItem.actionType == ActionDispatcher.PURCHASE_FINISH) showContent(new WeShopFinishView(this));
		if (getIntent().hasExtra("LogisticInfo")) {
			WeShopLogisticView logistic = new WeShopLogisticView(this);
			showContent(logistic);
			logistic.setData(this, (LogisticResult) getIntent().getSerializableExtra("LogisticInfo"));
		}
		// The list check comes last, so its view is added after any other content; showList picks
		// the view from actionItem.viewType.
		if (getIntent().hasExtra("ListInfo")) showList((ListInfo) getIntent().getSerializableExtra("ListInfo"));
	}

	/** Puts the screen's content under the menu and its overlay. */
	protected void showContent(View content) {
		// Each view fills the content layer; views added later come after earlier ones in the
		// layer's child order.
		contentLayout.addView(content, new LayoutRelative.LayoutParams(LayoutRelative.LayoutParams.MATCH_PARENT, LayoutRelative.LayoutParams.MATCH_PARENT));
	}

	/** Sets the title bar's text: the title, and the subtitle after it when there is one. */
	public void setTitleText(String title, String subtitle) {
		// For example, title "Shop" and subtitle "Cart" give "Shop - Cart", and a null subtitle
		// gives just "Shop".
		titleLayout.titleText.setText(subtitle == null ? title : title + " - " + subtitle);
	}

	/** A touch on the page closes the menu, and the overlay with it. */
	public void onPageTouched() {
		// Does nothing while the menu is closed. The hide is posted rather than run at once, so it
		// runs on the main looper after the current touch has been handled.
		if (BaseMenuBar.isOpen(menuBar)) {
			menuBar.toggle();
			handler.post(new HideViewRunnable(this));
		}
	}

	/** Shows the group's action at position, sliding the strip to its tab when animate is set. */
	public void selectItem(int position, boolean animate) {
		if (sliding) return;
		// position indexes both group.items and the tab strip, because onCreate built one tab per
		// item in the same order.
		actionItem = innerItem.group.items.get(position);
		titleLayout.titleText.setText(actionItem.title);
		for (int i = 0; i < tabStrip.getChildCount(); i++) {
			// Only the selected tab gets the light grey background; every other tab is cleared.
			tabStrip.getChildAt(i).setBackgroundColor(i == position ? Color.LTGRAY : Color.TRANSPARENT);
		}
		// Distance from the current scroll to the tab's left edge. For example, a tab at 300 with
		// scroll 120 gives 180, so the task gets {180, 20}; with scroll 420 it gives -120 and
		// {120, -20}.
		int distance = tabStrip.getChildAt(position).getLeft() - tabs.getScrollX();
		// No task starts when animate is false or the tab already sits at the scroll position; the
		// highlight and title still change.
		if (animate && distance != 0) {
			// On the pool, so that sliding does not wait behind a long task such as the code countdown.
			new TabSlideTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[] { Math.abs(distance), distance > 0 ? SLIDE_STEP : -SLIDE_STEP });
		}
	}

	/**
	 * Static hooks for code outside the class: setSliding sets the flag that blocks selectItem,
	 * and slideBy scrolls the tab strip horizontally by distance pixels.
	 */
	public static void setSliding(BaseActivity activity, boolean sliding) {
		activity.sliding = sliding;
	}

	public static void slideBy(BaseActivity activity, int distance) {
		activity.tabs.scrollBy(distance, 0);
	}

	/** A page the screen loaded itself: its title becomes the screen's. */
	public void handleAction(HtmlPage page) {
		// Only a non-null, non-empty title replaces the current one, and it is shown without a
		// subtitle.
		if (page.detail.title != null && !page.detail.title.equals("")) setTitleText(page.detail.title, null);
	}

	/** The listener gets the results of the screens that this one starts. */
	public void setActivityResultListener(ActivityResultListener listener) {
		resultListener = listener;
	}

	/** A person's or a post's page has loaded: its title, when it has one, goes in the title bar. */
	public void onDetailLoaded(HtmlPage page) {
		// An empty title leaves the bar unchanged.
		if (!page.detail.title.equals("")) setTitleText(page.detail.title, null);
	}

	/** The writer puts the screen's input into its saved state. */
	public void setStateWriter(BundleWriter writer) {
		stateWriter = writer;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Runs after super, so the writer's values go into the same bundle that already holds the
		// framework's view state.
		if (stateWriter != null) stateWriter.write(outState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The listener sees every result, whatever its request code or result code.
		if (resultListener != null) resultListener.onActivityResult(requestCode, resultCode, data);
	}

	// Content lists

	private OnDetailReadyListener detailReadyListener;
	private OnRefreshListener refreshListener;
	private ListInfo loadedList;

	/** Shows the list in the view that its action's viewType names, as ListLoadTask embeds it. */
	private void showList(ListInfo info) {
		// -1 is MATCH_PARENT for both width and height, so each list view fills the content layer.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
		// viewType 1 to 4 pick the grid, gallery, image-and-text grid and full views. 11, 12, 18
		// and 19 pick the shake view, which gets no list data. Any other value falls to the
		// default case.
		switch (actionItem.viewType) {
			case 1: { CListGridView view = new CListGridView(this); view.setLayoutParams(params); view.init(this, actionItem, info); contentLayout.addView(view); } break;
			case 2: { CListGalleryView view = new CListGalleryView(this); view.setLayoutParams(params); view.init(this, actionItem, info); contentLayout.addView(view); } break;
			case 3: { CListGridImgTxtView view = new CListGridImgTxtView(this); view.setLayoutParams(params); view.init(this, actionItem, info); contentLayout.addView(view); } break;
			case 4: { CListFullView view = new CListFullView(this); view.setLayoutParams(params); view.init(this, actionItem, info); contentLayout.addView(view); } break;
			case 11: case 12: case 18: case 19: { CShakeView view = new CShakeView(this); view.setLayoutParams(params); view.init(this, actionItem); contentLayout.addView(view); } break;
			default:
				// viewType 10 gets the map only when the map_enabled string resource is exactly
				// "1"; otherwise, and for every unlisted type, the plain list view is used.
				if (actionItem.viewType == 10 && getString(R.string.map_enabled).equals("1")) {
					CListMapView view = new CListMapView(this); view.setLayoutParams(params); view.init(this, info); contentLayout.addView(view);
				} else {
					CListView view = new CListView(this); view.setLayoutParams(params); view.init(this, actionItem, info); contentLayout.addView(view);
				}
		}
	}

	/** A list's page has been shown. */
	public void onListLoaded(ListInfo info) {
		// Keeps the latest page handed in; a later call replaces it.
		loadedList = info;
	}

	/** The listener hears each time the screen shows again. */
	public void setOnDetailReadyListener(OnDetailReadyListener listener) {
		detailReadyListener = listener;
	}

	/** The listener hears the menu's refresh row. */
	public void setOnRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
		// Each call replaces the menu's listener. The menu is closed before the refresh runs.
		menuBar.setMenuListener(new BaseMenuBar.MenuListener() {
			public void onMenuAction() {
				menuBar.toggle();
				refreshListener.onRefresh();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including the first one right after onCreate.
		if (detailReadyListener != null) detailReadyListener.onDetailReady();
	}

	// Shake

	private CancellableTask pauseTask;

	/** The task is cancelled each time the screen goes to the background. */
	public void setOnPauseTask(CancellableTask task) {
		// Only one task is kept; a later call replaces the earlier one.
		pauseTask = task;
	}
	// Maps: the list map pauses, restores its state and is destroyed with the screen.

	private MapPauseHelper mapPauseHelper;
	private MapStateRestorer mapStateRestorer;
	private CancellableTask mapDestroyTask;

	/**
	 * Any hook may be null; onPause, onRestoreInstanceState and onDestroy skip a hook that is not
	 * set.
	 */
	public void setMapHooks(MapPauseHelper pauseHelper, MapStateRestorer stateRestorer, CancellableTask destroyTask) {
		mapPauseHelper = pauseHelper;
		mapStateRestorer = stateRestorer;
		mapDestroyTask = destroyTask;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Cancelled on every pause, not only when the screen is finishing.
		if (pauseTask != null) pauseTask.cancel();
		if (mapPauseHelper != null) mapPauseHelper.pauseMap();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Runs after super has restored the views' own state.
		if (mapStateRestorer != null) mapStateRestorer.restoreState(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		// The map's task is cancelled before super.onDestroy runs.
		if (mapDestroyTask != null) mapDestroyTask.cancel();
		super.onDestroy();
	}
}
