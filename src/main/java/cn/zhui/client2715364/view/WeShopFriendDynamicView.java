/*
 * Shows the friend feed and drives its paging. bindData builds a header, the list and a footer,
 * and takes the paging and items from the first result. A downward pull at the list's top starts a
 * refresh; scrolling to its end starts a load of the next page. Both set the shared loading flag,
 * which blocks the other until finishLoading clears it. The background runnables reach the paging,
 * items, adapter and handler through the static accessors.
 */
package cn.zhui.client2715364.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import unnamed.FriendDynamicAdapter;
import unnamed.FriendDynamicResult;
import unnamed.LoadMoreDynamicRunnable;
import unnamed.RefreshDynamicRunnable;

/**
 * The friend feed: pulled down at its top it loads page 1 again; scrolled to its end it appends
 * the next page.
 */
public class WeShopFriendDynamicView extends LinearLayout {
	/** How far the list must be pulled down to refresh. */
	private static final int PULL = 100;

	/** The feed's list; noMoreData is set when its last page is shown. */
	public class DynamicListView extends ListView {
		/**
		 * Set in bindData from currentPage == pageCount; while true, reaching the end of the list
		 * starts no load.
		 */
		public boolean noMoreData;
		/**
		 * Y of the last ACTION_DOWN, which the ACTION_UP compares against.
		 */
		private float downY;

		DynamicListView(Context context) {
			super(context);
		}

		@Override
		public boolean dispatchTouchEvent(MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) downY = event.getY();
			// Example: a press at y=200 released at y=350 moves 150 pixels, which is more than
			// PULL, so with the first row visible and no load running the list refreshes.
			if (event.getAction() == MotionEvent.ACTION_UP && getFirstVisiblePosition() == 0 && event.getY() - downY > PULL && !loading) refresh();
			// The event is still passed on, so the pull also scrolls and clicks as usual.
			return super.dispatchTouchEvent(event);
		}
	}

	private BaseActivity activity;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private DynamicListView listView;
	private TextView header, footer;
	private int currentPage, nextPage, pageCount;
	private ArrayList items;
	private FriendDynamicAdapter adapter;
	private boolean loading;

	/**
	 * Only the orientation is set here; bindData must run before the list, header or footer exist.
	 */
	public WeShopFriendDynamicView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void bindData(BaseActivity activity, FriendDynamicResult result) {
		this.activity = activity;
		header = new TextView(activity);
		header.setText(R.string.fd_pull);
		addView(header);
		listView = new DynamicListView(activity);
		// Height 0 with weight 1 lets the list fill the space left between header and footer.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		footer = new TextView(activity);
		footer.setText(R.string.fd_more);
		footer.setVisibility(View.GONE);
		addView(footer);
		currentPage = result.paging.currentPage;
		nextPage = result.paging.nextPage;
		pageCount = result.paging.pageCount;
		// Example: currentPage 3 of pageCount 3 means there is nothing left to load.
		listView.noMoreData = currentPage == pageCount;
		items = result.items;
		adapter = new FriendDynamicAdapter(this, activity, items);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int state) {
			}

			public void onScroll(AbsListView view, int first, int visible, int total) {
				// total > 0 matters: an empty list reports 0 + 0 >= 0, which would otherwise start
				// a load at once.
				if (total > 0 && first + visible >= total && !listView.noMoreData && !loading) {
					// Set on the UI thread before the thread starts, so the many onScroll calls
					// made while at the end start only one load.
					loading = true;
					footer.setVisibility(View.VISIBLE);
					new Thread(new LoadMoreDynamicRunnable(WeShopFriendDynamicView.this)).start();
				}
			}
		});
	}

	private void refresh() {
		// Checked false by the caller just before, and set here so a second pull or a scroll load
		// waits for finishLoading.
		loading = true;
		header.setText(R.string.fd_refreshing);
		new Thread(new RefreshDynamicRunnable(this)).start();
	}

	public static BaseActivity getActivity(WeShopFriendDynamicView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopFriendDynamicView v) {
		return v.handler;
	}

	public static DynamicListView getListView(WeShopFriendDynamicView v) {
		return v.listView;
	}

	public static int getCurrentPage(WeShopFriendDynamicView v) {
		return v.currentPage;
	}

	public static void setCurrentPage(WeShopFriendDynamicView v, int page) {
		v.currentPage = page;
	}

	public static int getNextPage(WeShopFriendDynamicView v) {
		return v.nextPage;
	}

	public static void setNextPage(WeShopFriendDynamicView v, int page) {
		v.nextPage = page;
	}

	public static int getPageCount(WeShopFriendDynamicView v) {
		return v.pageCount;
	}

	public static void setPageCount(WeShopFriendDynamicView v, int count) {
		v.pageCount = count;
	}

	public static ArrayList getItems(WeShopFriendDynamicView v) {
		return v.items;
	}

	public static void setItems(WeShopFriendDynamicView v, ArrayList items) {
		v.items = items;
	}

	public static FriendDynamicAdapter getAdapter(WeShopFriendDynamicView v) {
		return v.adapter;
	}

	/** Ends a refresh or a load of more. */
	public static void finishLoading(WeShopFriendDynamicView v) {
		// It changes the header and footer, so it belongs on the main thread, and the loading flag
		// stays set until it runs.
		v.loading = false;
		v.header.setText(R.string.fd_pull);
		v.footer.setVisibility(View.GONE);
	}
}
