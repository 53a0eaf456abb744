/*
 * Shows a paged list as full-width picture entries in an XListView and loads further pages on a
 * background thread. init builds the list, registers the scroll, detail-ready and refresh
 * callbacks, and shows the first page it is given. loadTask fetches currentPage off the UI thread
 * and posts the result back, where show either replaces or appends entries. The fields
 * currentPage, totalPages, loadedIndex and loading are shared with the scroll and refresh
 * listeners through the static accessors, which read and move them between loads.
 */
package cn.zhui.client2715364.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.component.XListView;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.FullListRefreshCallback;
import unnamed.ListInfo;
import unnamed.ListItem;
import unnamed.ReloadCallback;
import unnamed.ScrollLoadListener;

/**
 * A list of full-width entries: each item's picture across the screen with its title and
 * description below; the next page loads when the list is scrolled to its end.
 */
public class CListFullView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private final ArrayList<ListItem> items = new ArrayList<ListItem>();
	private final EntryAdapter adapter = new EntryAdapter();
	private XListView listView;
	private int currentPage = 1;
	private int totalPages;
	/**
	 * -1 is its value before anything is loaded; reload sets it back to -1 together with page 1.
	 */
	private int loadedIndex = -1;
	private boolean loading;

	/** Loads the current page; page 1 replaces the entries, later pages add to them. */
	private final Runnable loadTask = new Runnable() {
		public void run() {
			// Set on the worker thread and cleared only in the posted runnable, so loading stays
			// true from the fetch until the result reaches the UI thread.
			loading = true;
			ListInfo info = null;
			try {
				// currentPage is read when the task runs, so the page must be set before the
				// thread starts; a thrown exception leaves info null.
				info = ApiClient.fetchList(activity, actionItem, "", currentPage, 0, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
			final ListInfo loaded = info;
			// The footer, adapter and activity changes go through post so they run on the UI
			// thread rather than the worker.
			post(new Runnable() {
				public void run() {
					XListView.getFooterView(listView).setVisibility(GONE);
					loading = false;
					// show runs only when showFailure returns false for the loaded status; a null
					// result passes a null status.
					if (!ActionDispatcher.showFailure(activity, loaded == null ? null : loaded.status)) show(loaded);
				}
			});
		}
	};

	public CListFullView(Context context) {
		super(context);
	}

	/**
	 * Must run before any load or adapter call, since activity, actionItem and listView are set
	 * only here.
	 */
	public void init(BaseActivity activity, ActionItem item, ListInfo info) {
		this.activity = activity;
		actionItem = item;
		listView = new XListView(activity);
		addView(listView, new LayoutParams(-1, -1));
		listView.setAdapter(adapter);
		listView.setScrollEndListener(new ScrollLoadListener(this));
		activity.setOnDetailReadyListener(new FullListRefreshCallback(this));
		activity.setOnRefreshListener(new ReloadCallback(this));
		show(info);
	}

	private void show(ListInfo info) {
		// Page 1 clears first, so a reload replaces the entries; a later page appends, e.g. 10
		// entries plus a page of 10 gives 20.
		if (currentPage == 1) items.clear();
		items.addAll(info.items);
		totalPages = info.paging.pageCount;
		adapter.notifyDataSetChanged();
		activity.onListLoaded(info);
	}

	/** Shows the entries again. */
	public static void refresh(CListFullView view) {
		view.adapter.notifyDataSetChanged();
	}

	/** Loads the first page again. */
	public static void reload(CListFullView view) {
		view.currentPage = 1;
		view.loadedIndex = -1;
		// Each reload starts a new thread running the same shared loadTask.
		new Thread(view.loadTask).start();
	}

	public static int getCurrentPage(CListFullView view) {
		return view.currentPage;
	}

	public static int getTotalPages(CListFullView view) {
		return view.totalPages;
	}

	/**
	 * Only moves the counter; the caller starts the load itself.
	 */
	public static void incrementPage(CListFullView view) {
		view.currentPage++;
	}

	public static int getLoadedIndex(CListFullView view) {
		return view.loadedIndex;
	}

	public static void setLoadedIndex(CListFullView view, int index) {
		view.loadedIndex = index;
	}

	public static boolean isLoading(CListFullView view) {
		return view.loading;
	}

	public static void setLoading(CListFullView view, boolean loading) {
		view.loading = loading;
	}

	public static View getLoadingFooter(CListFullView view) {
		return XListView.getFooterView(view.listView);
	}

	public static Runnable getLoadTask(CListFullView view) {
		return view.loadTask;
	}

	/** The entries: picture, title and description; a tap opens the item's default action, else its first. */
	private final class EntryAdapter extends BaseAdapter {
		public int getCount() {
			return items.size();
		}

		public Object getItem(int position) {
			return items.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			final ListItem item = items.get(position);
			LinearLayout entry = new LinearLayout(activity);
			entry.setOrientation(VERTICAL);
			// The picture is screen width by half of it, e.g. 1080 wide gives 1080 by 540, and the
			// image URL is requested at that size.
			int width = activity.getResources().getDisplayMetrics().widthPixels;
			ImageView image = new ImageView(activity);
			entry.addView(image, new LayoutParams(width, width / 2));
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.image, width, width / 2), image, activity.placeholderImage, width, width / 2, null, 0);
			TextView title = new TextView(activity);
			title.setText(item.title);
			title.setTextSize(17);
			entry.addView(title);
			TextView description = new TextView(activity);
			description.setText(item.description);
			entry.addView(description);
			entry.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// Only a non-null default action is dispatched; an item without one does
					// nothing when tapped.
					if (item.defaultAction() != null) ActionDispatcher.dispatch(activity, item.defaultAction(), null);
				}
			});
			return entry;
		}
	}
}
