/*
 * Shows a paged list as a two-column grid of image-and-title cells and loads further pages on a
 * background thread. init builds the grid, sets the scroll, detail-ready and refresh listeners and
 * shows the first page. loadRunnable fetches currentPage off the UI thread and posts the result,
 * where show appends to or replaces the items list and hands a copy to CellAdapter. The page,
 * lastLoadPosition and firstLoad fields are read and moved by the listeners through the static
 * accessors. A load follows the order of refresh: set the page and flags, show the dialog, then
 * start the thread.
 */
package cn.zhui.client2715364.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2715364.BaseActivity;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.GridItemsReadyListener;
import unnamed.GridRefreshListener;
import unnamed.ListInfo;
import unnamed.ListItem;
import unnamed.LoadMoreScrollListener;
import unnamed.LoadingDialog;

/**
 * A list shown as a grid of cells with an image above a title; the next page loads when the grid
 * is scrolled to its end.
 */
public class CListGridImgTxtView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private final ArrayList<ListItem> items = new ArrayList<ListItem>();
	private final CellAdapter adapter = new CellAdapter();
	private GridView gridView;
	private Dialog progressDialog;
	private int currentPage = 1;
	private int pageCount;
	/**
	 * -1 before any load; refresh sets it back to -1.
	 */
	private int lastLoadPosition = -1;
	/**
	 * Decides replace versus append in show, independent of the page number; refresh sets it true
	 * and callers clear it with setFirstLoad.
	 */
	private boolean firstLoad = true;
	private boolean loading;

	/** Loads the current page; the first load replaces the cells, later ones add to them. */
	private final Runnable loadRunnable = new Runnable() {
		public void run() {
			// Set on the worker and cleared only once the result has been posted back to the UI
			// thread.
			loading = true;
			ListInfo info = null;
			try {
				info = ApiClient.fetchList(activity, actionItem, "", currentPage, 0, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
			final ListInfo loaded = info;
			post(new Runnable() {
				public void run() {
					// The dialog is dismissed before the failure check, so it closes on success
					// and on failure alike.
					progressDialog.dismiss();
					loading = false;
					if (!ActionDispatcher.showFailure(activity, loaded == null ? null : loaded.status)) show(loaded);
				}
			});
		}
	};

	public CListGridImgTxtView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem item, ListInfo info) {
		this.activity = activity;
		actionItem = item;
		progressDialog = LoadingDialog.create(activity);
		gridView = new GridView(activity);
		// Two columns, matching the half-screen cell width used in CellAdapter.
		gridView.setNumColumns(2);
		addView(gridView, new LayoutParams(-1, -1));
		gridView.setAdapter(adapter);
		gridView.setOnScrollListener(new LoadMoreScrollListener(this));
		activity.setOnDetailReadyListener(new GridItemsReadyListener(this));
		activity.setOnRefreshListener(new GridRefreshListener(this));
		show(info);
	}

	private void show(ListInfo info) {
		// With firstLoad false, 8 cells plus a page of 8 gives 16; with it true, the grid holds
		// only the new 8.
		if (firstLoad) items.clear();
		items.addAll(info.items);
		pageCount = info.paging.pageCount;
		// The adapter receives a copy, so later changes to items appear only after the next
		// setItems.
		adapter.setItems(items);
		activity.onListLoaded(info);
	}

	/** Loads the first page again. */
	public static void refresh(CListGridImgTxtView view) {
		view.currentPage = 1;
		view.firstLoad = true;
		view.lastLoadPosition = -1;
		// The dialog is shown on the UI thread before the worker starts, and loadRunnable
		// dismisses it.
		view.progressDialog.show();
		new Thread(view.loadRunnable).start();
	}

	public static CellAdapter getAdapter(CListGridImgTxtView view) {
		return view.adapter;
	}

	/**
	 * Returns the view's own list, not the adapter's copy.
	 */
	public static ArrayList getItems(CListGridImgTxtView view) {
		return view.items;
	}

	public static int getCurrentPage(CListGridImgTxtView view) {
		return view.currentPage;
	}

	public static int getPageCount(CListGridImgTxtView view) {
		return view.pageCount;
	}

	public static void nextPage(CListGridImgTxtView view) {
		view.currentPage++;
	}

	public static int getLastLoadPosition(CListGridImgTxtView view) {
		return view.lastLoadPosition;
	}

	public static void setLastLoadPosition(CListGridImgTxtView view, int position) {
		view.lastLoadPosition = position;
	}

	public static void setFirstLoad(CListGridImgTxtView view, boolean firstLoad) {
		view.firstLoad = firstLoad;
	}

	public static boolean isLoading(CListGridImgTxtView view) {
		return view.loading;
	}

	public static Dialog getProgressDialog(CListGridImgTxtView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadRunnable(CListGridImgTxtView view) {
		return view.loadRunnable;
	}

	/** The cells: image and title; a tap opens the item's default action, else its first. */
	public final class CellAdapter extends BaseAdapter {
		private ArrayList<ListItem> shown = new ArrayList<ListItem>();

		public void setItems(ArrayList<ListItem> list) {
			// Copying keeps the adapter's rows fixed while items changes elsewhere, until the next
			// call.
			shown = new ArrayList<ListItem>(list);
			notifyDataSetChanged();
		}

		public int getCount() {
			return shown.size();
		}

		public Object getItem(int position) {
			return shown.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			final ListItem item = shown.get(position);
			LinearLayout cell = new LinearLayout(activity);
			cell.setOrientation(VERTICAL);
			// A cell is half the screen wide and its image three quarters of that high, e.g. 1080
			// gives 540 by 405.
			int size = activity.getResources().getDisplayMetrics().widthPixels / 2;
			ImageView image = new ImageView(activity);
			cell.addView(image, new LayoutParams(size, size * 3 / 4));
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.image, size, size * 3 / 4), image, activity.placeholderImage, size, size * 3 / 4, null, 0);
			TextView title = new TextView(activity);
			title.setText(item.title);
			cell.addView(title);
			cell.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// Only a non-null default action is dispatched; otherwise the tap does
					// nothing.
					if (item.defaultAction() != null) ActionDispatcher.dispatch(activity, item.defaultAction(), null);
				}
			});
			return cell;
		}
	}
}
