package cn.zhui.client2715364.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Timer;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.component.XListView;
import unnamed.ActionItem;
import unnamed.CategoryPanel;
import unnamed.ShopHomeDismissListener;
import unnamed.ItemInfo;
import unnamed.LoadingDialog;
import unnamed.SearchEditorActionListener;
import unnamed.SearchLayoutParamsApplier;
import unnamed.SearchItemsLoader;
import unnamed.SearchTouchListener;
import unnamed.SearchTouchResetListener;
import unnamed.ShopHomeResult;
import unnamed.ShopItemAdapter;
import unnamed.ShopItemPair;
import unnamed.SoftInputShowTask;

/**
 * The shop home: a search box, the sliding category panel and the shop's items in two-card rows,
 * 20 a page, the next page loading when the list is scrolled to its end.
 */
public class WeShopShopHomeView extends RelativeLayout implements AbsListView.OnScrollListener, View.OnClickListener, DialogInterface.OnDismissListener {
	private BaseActivity activity;
	private ActionItem actionItem;
	private EditText keywordView;
	private XListView listView;
	private CategoryPanel categoryPanel;
	private LoadingDialog loadingDialog;
	private ShopItemAdapter adapter;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/** Every item loaded for the current query, and its rows of two. */
	private final ArrayList<ItemInfo> items = new ArrayList<ItemInfo>();
	private final ArrayList<ShopItemPair> pairs = new ArrayList<ShopItemPair>();
	private long categoryId;
	private String keyword = "";
	private long queryCategoryId;
	private String queryTag = "";
	private String queryKeywords = "";
	private int currentPage = 1;
	private int totalPages;
	private boolean pairAll;
	private boolean searching;
	private boolean searchOpen;
	private boolean loading;

	public WeShopShopHomeView(Context context) {
		super(context);
		inflate(context, R.layout.weshop_shop_home, this);
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		keywordView = (EditText) findViewById(R.id.shop_search_input);
		listView = (XListView) findViewById(R.id.shop_item_list);
		keywordView.setOnEditorActionListener(new SearchEditorActionListener(this));
		keywordView.setOnClickListener(this);
		listView.setOnTouchListener(new SearchTouchListener(this));
		findViewById(R.id.shop_search_bar).setOnTouchListener(new SearchTouchResetListener(this));
		listView.setOnScrollListener(this);
		categoryPanel = new CategoryPanel(this, context);
		addView(categoryPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		findViewById(R.id.shop_category_button).setOnClickListener(this);
	}

	/** Shows the shop's categories and loads its first page of items. */
	public void bind(BaseActivity activity, ActionItem item, ShopHomeResult result) {
		this.activity = activity;
		this.actionItem = item;
		if (result.shopName != null && !result.shopName.equals("")) activity.setTitleText(result.shopName, null);
		categoryPanel.setCategories(activity, result.categories);
		loadItems(0, "", "");
	}

	/** Starts a new query: its first page replaces the items shown. */
	public void loadItems(long cid, String tag, String keywords) {
		queryCategoryId = cid;
		queryTag = tag;
		queryKeywords = keywords;
		items.clear();
		pairs.clear();
		pairAll = true;
		currentPage = 1;
		load();
	}

	private void load() {
		loading = true;
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.create(activity);
			loadingDialog.setOnDismissListener(this);
		}
		loadingDialog.show();
		new Thread(new SearchItemsLoader(this, queryCategoryId, queryTag, queryKeywords)).start();
	}

	/** The dialog goes when a load is over, whatever its outcome. */
	@Override
	public void onDismiss(DialogInterface dialog) {
		loading = false;
	}

	/** The search box opens to the full width, takes the focus and brings up the keyboard. */
	@Override
	public void onClick(View v) {
		if (v == keywordView) {
			if (searchOpen) return;
			searchOpen = true;
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) keywordView.getLayoutParams();
			params.width = LayoutParams.MATCH_PARENT;
			handler.post(new SearchLayoutParamsApplier(this, params));
			keywordView.setFocusableInTouchMode(true);
			keywordView.requestFocus();
			new Timer().schedule(new SoftInputShowTask(this), 300);
		} else {
			categoryPanel.show();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/** At the end of the list, the next page of the query, unless it is the last or one is loading. */
	@Override
	public void onScroll(AbsListView view, int first, int visible, int total) {
		if (total > 0 && first + visible >= total && !listView.allLoaded && !loading) {
			currentPage++;
			load();
		}
	}

	public static BaseActivity getActivity(WeShopShopHomeView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(WeShopShopHomeView view) {
		return view.actionItem;
	}

	public static EditText getKeywordView(WeShopShopHomeView view) {
		return view.keywordView;
	}

	public static long getCategoryId(WeShopShopHomeView view) {
		return view.categoryId;
	}

	public static void setCategoryId(WeShopShopHomeView view, long categoryId) {
		view.categoryId = categoryId;
	}

	public static String getKeyword(WeShopShopHomeView view) {
		return view.keyword;
	}

	public static void setKeyword(WeShopShopHomeView view, String keyword) {
		view.keyword = keyword;
	}

	public static CategoryPanel getCategoryPanel(WeShopShopHomeView view) {
		return view.categoryPanel;
	}

	/** Sets whether a keyword search is under way. */
	public static void setSearching(WeShopShopHomeView view, boolean searching) {
		view.searching = searching;
	}

	public static boolean isSearching(WeShopShopHomeView view) {
		return view.searching;
	}

	/** Sets whether the search box is open. */
	public static void setSearchOpen(WeShopShopHomeView view, boolean open) {
		view.searchOpen = open;
	}

	public static int getCurrentPage(WeShopShopHomeView view) {
		return view.currentPage;
	}

	public static void setCurrentPage(WeShopShopHomeView view, int page) {
		view.currentPage = page;
	}

	public static int getTotalPages(WeShopShopHomeView view) {
		return view.totalPages;
	}

	public static void setTotalPages(WeShopShopHomeView view, int pages) {
		view.totalPages = pages;
	}

	public static ArrayList<ItemInfo> getItems(WeShopShopHomeView view) {
		return view.items;
	}

	/** Whether the next page's rows are made from all the items loaded (true after a new query). */
	public static boolean isPairAll(WeShopShopHomeView view) {
		return view.pairAll;
	}

	public static void setPairAll(WeShopShopHomeView view, boolean pairAll) {
		view.pairAll = pairAll;
	}

	/** Rows of two: the items in order, the last row's right card empty for an odd count. */
	public static ArrayList<ShopItemPair> toPairs(WeShopShopHomeView view, ArrayList<ItemInfo> list) {
		ArrayList<ShopItemPair> rows = new ArrayList<ShopItemPair>();
		for (int n = 0; n < list.size(); n += 2) {
			ShopItemPair pair = new ShopItemPair(view);
			pair.first = list.get(n);
			pair.second = n + 1 < list.size() ? list.get(n + 1) : null;
			rows.add(pair);
		}
		return rows;
	}

	/** Adds rows to the ones shown. */
	public static void addPairs(WeShopShopHomeView view, ArrayList<ShopItemPair> rows) {
		view.pairs.addAll(rows);
	}

	public static ArrayList<ShopItemPair> getPairs(WeShopShopHomeView view) {
		return view.pairs;
	}

	public static XListView getListView(WeShopShopHomeView view) {
		return view.listView;
	}

	public static LoadingDialog getLoadingDialog(WeShopShopHomeView view) {
		return view.loadingDialog;
	}

	public static ShopItemAdapter getAdapter(WeShopShopHomeView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopShopHomeView view, ShopItemAdapter adapter) {
		view.adapter = adapter;
	}

	public static Handler getHandler(WeShopShopHomeView view) {
		return view.handler;
	}

	public static int getScreenWidth(WeShopShopHomeView view) {
		return view.getResources().getDisplayMetrics().widthPixels;
	}

	/** Loads the current query again from its first page. */
	public static void reload(WeShopShopHomeView view) {
		view.loadItems(view.queryCategoryId, view.queryTag, view.queryKeywords);
	}

	public static void showError(WeShopShopHomeView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, new ShopHomeDismissListener(view)).show();
	}
}
