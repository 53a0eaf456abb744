/*
 * Shows a paged list as a Gallery under a GridView strip of categories, with helper classes
 * reaching its state through static accessors. init creates the handler, the page loader and the
 * loading dialog, sizes images to the screen, wires the selection, click, refresh and detail-ready
 * listeners, stores the first page and runs one refresh directly. Later loads go through
 * reloadItems, or showLoading followed by a start of the loader, each running the loader on a new
 * thread. onLoadSuccess posts the refresh through handler. The page, pageCount, reset, loading and
 * requestType fields are the state those helpers read and change between calls.
 */
package cn.zhui.client2715364.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import unnamed.ActionItem;
import unnamed.CategoryListAdapter;
import unnamed.GalleryDialogClickListener;
import unnamed.GalleryHandler;
import unnamed.GalleryItemClickListener;
import unnamed.GalleryPageLoader;
import unnamed.GalleryRefreshListener;
import unnamed.GalleryRefreshRunnable;
import unnamed.GallerySelectionListener;
import unnamed.GalleryUpdateListener;
import unnamed.HtmlResult;
import unnamed.ListInfo;
import unnamed.LoadingDialog;

/**
 * A list shown as a gallery: its categories in a strip above, its items (or banner images) one
 * per page, the next page loaded when the last is reached.
 */
public class CListGalleryView extends LinearLayout {
	/**
	 * Public and created in init, so it is null until init has run.
	 */
	public GalleryHandler handler;
	private BaseActivity activity;
	private ActionItem actionItem;
	private ListInfo result;
	/**
	 * Handed out by getItems and getBannerItems; nothing in this class adds to them, so their
	 * contents come from the callers of those accessors.
	 */
	private final ArrayList items = new ArrayList();
	private final ArrayList bannerItems = new ArrayList();
	private ArrayList<ActionItem> categories = new ArrayList<ActionItem>();
	private GridView categoryView;
	private Gallery galleryView;
	private GalleryPageLoader loader;
	private Dialog progressDialog;
	private int page = 1;
	private int pageCount;
	/**
	 * Stays -1 until a category is chosen; setCategory also leaves -1 when the category is not in
	 * the list.
	 */
	private int selectedIndex = -1;
	private int requestType;
	private int imageWidth;
	private int imageHeight;
	private boolean loading;
	/**
	 * Starts true, and reloadItems sets it true again together with page 1; helpers read and clear
	 * it through isReset and setReset.
	 */
	private boolean reset = true;
	private boolean pendingLoad;

	public CListGalleryView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/** Shows the list's first page and hooks the gallery to its screen. */
	public void init(BaseActivity activity, ActionItem item, ListInfo info) {
		this.activity = activity;
		actionItem = item;
		handler = new GalleryHandler(this);
		loader = new GalleryPageLoader(this);
		progressDialog = LoadingDialog.create(activity);
		imageWidth = activity.getResources().getDisplayMetrics().widthPixels;
		// Images take the full screen width and three quarters of it in height, e.g. 1080 gives
		// 1080 by 810.
		imageHeight = imageWidth * 3 / 4;
		categoryView = new GridView(activity);
		addView(categoryView, new LayoutParams(-1, -2));
		galleryView = new Gallery(activity);
		// Height 0 with weight 1 lets the gallery take all the height left under the category
		// strip.
		addView(galleryView, new LayoutParams(-1, 0, 1));
		galleryView.setOnItemSelectedListener(new GallerySelectionListener(this, info));
		galleryView.setOnItemClickListener(new GalleryItemClickListener(this));
		activity.setOnRefreshListener(new GalleryUpdateListener(this));
		activity.setOnDetailReadyListener(new GalleryRefreshListener(this));
		result = info;
		pageCount = info.paging.pageCount;
		// Run directly rather than posted, so the first page is shown within init on the caller's
		// thread.
		new GalleryRefreshRunnable(this).run();
	}

	/** The list's categories; the one of the current action is shown selected. */
	public void setActions(ArrayList<ActionItem> actions) {
		// An empty list keeps the previous categories and adapter unchanged.
		if (actions.isEmpty()) return;
		categories = actions;
		// One column per category, so all categories sit in a single row.
		categoryView.setNumColumns(actions.size());
		categoryView.setAdapter(new CategoryListAdapter(this, actions));
	}

	/** Shows a failed load: the server's actions and, unless it offers none, a retry. */
	public void showMessageDialog(BaseActivity activity, HtmlResult status) {
		// One choice per server action plus a retry unless hideRetry is set; e.g. 2 actions give 3
		// choices, with retry at index 2.
		CharSequence[] choices = new CharSequence[status.actions.size() + (status.hideRetry ? 0 : 1)];
		for (int i = 0; i < status.actions.size(); i++) choices[i] = status.actions.get(i).title;
		if (!status.hideRetry) choices[status.actions.size()] = activity.getString(R.string.btn_retry);
		// The listener is handed the status, the activity and the choices array, and handles
		// whichever index is tapped.
		new AlertDialog.Builder(activity).setTitle(status.message).setItems(choices, new GalleryDialogClickListener(this, status, activity, choices)).show();
	}

	/** Shows the loaded page, on the UI thread. */
	public static void onLoadSuccess(CListGalleryView view) {
		view.handler.post(new GalleryRefreshRunnable(view));
	}

	/** Loads the first page again. */
	public static void reloadItems(CListGalleryView view) {
		// page and reset are set before the loader thread starts, since the loader then runs on
		// its own thread.
		view.page = 1;
		view.reset = true;
		view.progressDialog.show();
		new Thread(view.loader).start();
	}

	public static void setCategory(CListGalleryView view, ActionItem category) {
		// indexOf gives -1 for a category not in the list; the action is switched either way.
		view.selectedIndex = view.categories.indexOf(category);
		view.actionItem = category;
	}

	public static void loadCategory(CListGalleryView view) {
		// Changing category reloads from page 1, the same way as a refresh.
		reloadItems(view);
	}

	/** Shows the loading dialog for the next page. */
	public static void showLoading(CListGalleryView view) {
		// Only moves the page and shows the dialog; the load itself is started by the caller, e.g.
		// with getLoader.
		view.page++;
		view.progressDialog.show();
	}

	public static BaseActivity getActivity(CListGalleryView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(CListGalleryView view) {
		return view.actionItem;
	}

	public static ArrayList getItems(CListGalleryView view) {
		return view.items;
	}

	public static ArrayList getBannerItems(CListGalleryView view) {
		return view.bannerItems;
	}

	public static AdapterView getGalleryView(CListGalleryView view) {
		return view.galleryView;
	}

	public static int getImageWidth(CListGalleryView view) {
		return view.imageWidth;
	}

	public static int getImageHeight(CListGalleryView view) {
		return view.imageHeight;
	}

	public static Runnable getLoader(CListGalleryView view) {
		return view.loader;
	}

	public static int getPage(CListGalleryView view) {
		return view.page;
	}

	public static int getPageCount(CListGalleryView view) {
		return view.pageCount;
	}

	/** Whether the request is a banner's (request type 1). */
	public static boolean isBannerRequest(CListGalleryView view) {
		return view.requestType == 1;
	}

	public static void setRequestType(CListGalleryView view, int requestType) {
		view.requestType = requestType;
	}

	public static Dialog getProgressDialog(CListGalleryView view) {
		return view.progressDialog;
	}

	public static void setProgressDialog(CListGalleryView view, LoadingDialog dialog) {
		view.progressDialog = dialog;
	}

	public static ListInfo getResult(CListGalleryView view) {
		return view.result;
	}

	/** Stores a loaded page, with its page count. */
	public static void setListInfo(CListGalleryView view, ListInfo info) {
		view.result = info;
		// pageCount follows the page just stored, so it always matches the latest result.
		view.pageCount = info.paging.pageCount;
	}

	public static int getSelectedIndex(CListGalleryView view) {
		return view.selectedIndex;
	}

	public static boolean isLoading(CListGalleryView view) {
		return view.loading;
	}

	public static void setLoading(CListGalleryView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isReset(CListGalleryView view) {
		return view.reset;
	}

	public static void setReset(CListGalleryView view, boolean reset) {
		view.reset = reset;
	}

	public static void setPendingLoad(CListGalleryView view, boolean pending) {
		view.pendingLoad = pending;
	}
}
