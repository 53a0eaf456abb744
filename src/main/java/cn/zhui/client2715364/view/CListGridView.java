/*
 * Shows a paged list as a three-column grid of square cells under a row of categories, splitting
 * its items into products and photos. init builds both grids, hooks a scroll listener that loads
 * the next page when the end is reached, and shows the first page. LoadTask fetches on a worker
 * thread and posts the result back to show. selectCategory and setMode only change the action,
 * mode or page, and refresh or a LoadTask run starts the load; in mode 1 the task's keyword is
 * added to the request. The product or photo adapter is chosen only when page 1 is shown.
 */
package cn.zhui.client2715364.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client2715364.BaseActivity;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CategoryAdapter;
import unnamed.ListInfo;
import unnamed.ListItem;
import unnamed.LoadingDialog;
import unnamed.PhotoGridAdapter;
import unnamed.ProductGridAdapter;
import unnamed.ProductItem;

/**
 * A list shown as a grid of square pictures under its categories: products (items of extra type 1),
 * else photos. The next page loads when the grid is scrolled to its end.
 */
public class CListGridView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private ArrayList<ActionItem> categories = new ArrayList<ActionItem>();
	private final ArrayList<ProductItem> products = new ArrayList<ProductItem>();
	private final ArrayList<ListItem> photos = new ArrayList<ListItem>();
	private GridView categoryView;
	private GridView gridView;
	private Dialog loadingDialog;
	private int selectedIndex;
	private int itemSize;
	/**
	 * 0 loads the selected category's list; 1 adds the LoadTask keyword to the query.
	 */
	private int mode;
	private int currentPage = 1;
	private int pageCount;
	private boolean loading;
	/**
	 * A single task is shared by all loads, so its keyword stays set until it is changed.
	 */
	private final LoadTask loadTask = new LoadTask();

	/** Loads the grid's list: the selected category's, or in mode 1 the product's by its keyword. */
	public final class LoadTask implements Runnable {
		/**
		 * Public so callers can set it before starting the task; it is read only in mode 1.
		 */
		public String keyword = "";

		public void run() {
			loading = true;
			ListInfo info = null;
			try {
				// E.g. mode 1 with keyword "tea" sends "&Keyword=tea"; mode 0 sends an empty extra
				// query.
				info = ApiClient.fetchList(activity, actionItem, mode == 1 ? "&Keyword=" + keyword : "", currentPage, 0, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
			final ListInfo loaded = info;
			post(new Runnable() {
				public void run() {
					loadingDialog.dismiss();
					loading = false;
					if (!ActionDispatcher.showFailure(activity, loaded == null ? null : loaded.status)) show(loaded);
				}
			});
		}
	}

	public CListGridView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void init(BaseActivity activity, ActionItem item, ListInfo info) {
		this.activity = activity;
		actionItem = item;
		loadingDialog = LoadingDialog.create(activity);
		// A third of the screen width, e.g. 1080 gives 360, for three square columns.
		itemSize = activity.getResources().getDisplayMetrics().widthPixels / 3;
		categoryView = new GridView(activity);
		addView(categoryView, new LayoutParams(-1, -2));
		gridView = new GridView(activity);
		gridView.setNumColumns(3);
		addView(gridView, new LayoutParams(-1, 0, 1));
		gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			public void onScroll(AbsListView view, int first, int visible, int total) {
				// Loads only when the grid holds more than fits, the last cell is visible, pages
				// remain and no load is running; e.g. total 30, visible 12, first 18, page 1 of 2
				// loads page 2.
				if (visible < total && first + visible == total && currentPage < pageCount && !loading) {
					// Set here on the UI thread before the worker starts, so scroll events
					// arriving in between don't start a second load.
					loading = true;
					currentPage++;
					loadingDialog.show();
					new Thread(loadTask).start();
				}
			}
		});
		// With no actions, the category strip gets no adapter and stays empty.
		if (!info.actions.isEmpty()) {
			categories = info.actions;
			categoryView.setNumColumns(categories.size());
			categoryView.setAdapter(new CategoryAdapter(this, categories));
		}
		show(info);
	}

	/** Page 1 replaces the cells, later pages add to them. */
	private void show(ListInfo info) {
		if (currentPage == 1) {
			products.clear();
			photos.clear();
		}
		for (ListItem item : info.items) {
			// Items with extra type 1 become ProductItems built from the extra product's image and
			// title; all others go to photos.
			if (item.extra != null && item.extra.type == 1) products.add(new ProductItem(item.extra.product.image, item.extra.product.title));
			else photos.add(item);
		}
		pageCount = info.paging.pageCount;
		// The adapter is chosen only on page 1: the product grid if page 1 has any product, else
		// the photo grid; later pages refresh whichever was set.
		if (currentPage == 1) gridView.setAdapter(products.isEmpty() ? new PhotoGridAdapter(this, activity) : new ProductGridAdapter(this, activity));
		else ((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();
		activity.onListLoaded(info);
	}

	public static Context getContext(CListGridView view) {
		return view.activity;
	}

	public static int getSelectedIndex(CListGridView view) {
		return view.selectedIndex;
	}

	/** Selects a category: the grid then shows its list. */
	public static void selectCategory(CListGridView view, ActionItem category) {
		view.selectedIndex = view.categories.indexOf(category);
		view.actionItem = category;
		// Returns to mode 0 without loading; refresh starts the load.
		view.mode = 0;
		((CategoryAdapter) view.categoryView.getAdapter()).notifyDataSetChanged();
	}

	/** Loads the grid's list again, from page 1. */
	public static void refresh(CListGridView view) {
		view.currentPage = 1;
		view.loadingDialog.show();
		new Thread(view.loadTask).start();
	}

	public static int getItemSize(CListGridView view) {
		return view.itemSize;
	}

	public static ArrayList getPhotos(CListGridView view) {
		return view.photos;
	}

	public static ArrayList getProducts(CListGridView view) {
		return view.products;
	}

	/** A new mode loads from page 1. */
	public static void setMode(CListGridView view, int mode) {
		view.mode = mode;
		// Only resets the page; the load is started separately.
		view.currentPage = 1;
	}

	public static LoadTask getLoadTask(CListGridView view) {
		return view.loadTask;
	}

	public static void setLoading(CListGridView view, boolean loading) {
		view.loading = loading;
	}

	public static Dialog getLoadingDialog(CListGridView view) {
		return view.loadingDialog;
	}

	public static Runnable getLoadRunnable(CListGridView view) {
		return view.loadTask;
	}
}
