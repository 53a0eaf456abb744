/*
 * Builds a paged list screen: a notice line, an XListView that takes the remaining height, and a
 * button back to the start screen. init reads the page count from the result, registers scroll,
 * result, detail-ready and refresh callbacks, and runs ListUpdateTask synchronously to show the
 * first page. Later loads go through loadTask and the loading flag, and onDataLoaded posts a new
 * ListUpdateTask to the UI thread to show what was stored with setResult. Helper classes reach the
 * paging state (pageIndex, pageCount, lastScrollPosition, reset) through the static accessors.
 */
package cn.zhui.client2715364.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.component.XListView;
import unnamed.ActionItem;
import unnamed.ListActivityResultHandler;
import unnamed.BackToMainListener;
import unnamed.DismissClickListener;
import unnamed.HtmlResult;
import unnamed.ItemAdapter;
import unnamed.ListStatusClickListener;
import unnamed.ListInfo;
import unnamed.ListUpdateTask;
import unnamed.LoadFinishedCallback;
import unnamed.ListPageLoadTask;
import unnamed.ReadyCallback;
import unnamed.ScrollListener;

/**
 * A content list: the list's notice, its entries (items, or image rows) paged in as the list
 * scrolls to its end, and a button back to the start screen.
 */
public class CListView extends LinearLayout {
	/**
	 * Posts to the main looper, so tasks posted from a loading thread run on the UI thread.
	 */
	public final Handler uiHandler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;
	private ActionItem actionItem;
	private ListInfo result;
	/**
	 * Raw lists that are final, so the helpers that fill them work on the same instances for the
	 * view's whole life.
	 */
	private final ArrayList items = new ArrayList();
	private final ArrayList rows = new ArrayList();
	private ItemAdapter itemAdapter;
	private XListView listView;
	private TextView noticeView;
	/**
	 * Created when the view is constructed, but the fields it would read are set only in init, so
	 * it must not run before init.
	 */
	private final ListPageLoadTask loadTask = new ListPageLoadTask(this);
	/**
	 * Pages are counted from 1; nextPage increments this with no check against pageCount.
	 */
	private int pageIndex = 1;
	private int pageCount;
	/**
	 * -1 matches no list position, so the first scroll position recorded always differs from it.
	 */
	private int lastScrollPosition = -1;
	private boolean loading;
	/**
	 * Starts true, before any page has been shown.
	 */
	private boolean reset = true;

	public CListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/** Shows the list's first page and hooks the list to its screen. */
	public void init(BaseActivity activity, ActionItem item, ListInfo info) {
		this.activity = activity;
		actionItem = item;
		result = info;
		// info.paging must not be null, or this throws.
		pageCount = info.paging.pageCount;
		noticeView = new TextView(activity);
		noticeView.setPadding(16, 8, 16, 8);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
		addView(noticeView, new LayoutParams(-1, -2));
		listView = new XListView(activity);
		// Height 0 with weight 1 makes the list fill the space between the notice and the button.
		addView(listView, new LayoutParams(-1, 0, 1));
		listView.setScrollEndListener(new ScrollListener(this));
		Button home = new Button(activity);
		home.setText(R.string.back_to_main);
		home.setOnClickListener(new BackToMainListener(this));
		addView(home, new LayoutParams(-1, -2));
		activity.setActivityResultListener(new ListActivityResultHandler(this, item));
		activity.setOnDetailReadyListener(new LoadFinishedCallback(this));
		activity.setOnRefreshListener(new ReadyCallback(this));
		// Runs on the caller's thread; later results are shown by the same task type through
		// onDataLoaded.
		new ListUpdateTask(this).run();
	}

	/** Shows a failed load: the server's actions and, unless it offers none, a retry. */
	public void showStatus(BaseActivity activity, HtmlResult status) {
		// One slot per action, plus one for retry unless hideRetry is set: two actions give three
		// choices with retry at index 2, or two choices when retry is hidden.
		CharSequence[] choices = new CharSequence[status.actions.size() + (status.hideRetry ? 0 : 1)];
		for (int i = 0; i < status.actions.size(); i++) choices[i] = status.actions.get(i).title;
		if (!status.hideRetry) choices[status.actions.size()] = activity.getString(R.string.btn_retry);
		// The listener gets the same choices array, so a tapped index maps back to an action or to
		// retry.
		new AlertDialog.Builder(activity).setTitle(status.message).setItems(choices, new ListStatusClickListener(this, status, activity, choices))
				.setNegativeButton(R.string.cancel, new DismissClickListener(this)).show();
	}

	/** The list's options: its status's actions and a reload. */
	public static void showOptions(CListView view, BaseActivity activity) {
		// Uses the status of the current result, which setResult may have replaced since init.
		view.showStatus(activity, view.result.status);
	}

	public void showEmptyNotice(String notice) {
		// An empty notice falls back to the list-empty string; a null notice throws here.
		noticeView.setText(notice.equals("") ? activity.getString(R.string.list_empty) : notice);
		noticeView.setVisibility(VISIBLE);
	}

	public static void showNotice(CListView view, String notice) {
		view.noticeView.setText(notice);
		// An empty notice hides the view, so it takes no space above the list.
		view.noticeView.setVisibility(notice.equals("") ? GONE : VISIBLE);
	}

	/** Shows the result that a load stored, on the UI thread. */
	public static void onDataLoaded(CListView view) {
		// A new task is posted on each call, not a shared instance.
		view.uiHandler.post(new ListUpdateTask(view));
	}

	public static BaseActivity getActivity(CListView view) {
		return view.activity;
	}

	public static ItemAdapter getItemAdapter(CListView view) {
		return view.itemAdapter;
	}

	public static void setItemAdapter(CListView view, ItemAdapter adapter) {
		view.itemAdapter = adapter;
	}

	public static ArrayList getItems(CListView view) {
		return view.items;
	}

	public static ArrayList getRows(CListView view) {
		return view.rows;
	}

	public static ListInfo getResult(CListView view) {
		return view.result;
	}

	public static void setResult(CListView view, ListInfo result) {
		view.result = result;
	}

	public static View getFooterView(CListView view) {
		return XListView.getFooterView(view.listView);
	}

	public static boolean isReset(CListView view) {
		return view.reset;
	}

	public static void setReset(CListView view, boolean reset) {
		view.reset = reset;
	}

	public static int getPageIndex(CListView view) {
		return view.pageIndex;
	}

	public static int getPageCount(CListView view) {
		return view.pageCount;
	}

	public static void nextPage(CListView view) {
		view.pageIndex++;
	}

	public static AbsListView getListView(CListView view) {
		return view.listView;
	}

	public static int getListStyle(CListView view) {
		// The list style is the action item's viewType.
		return view.actionItem.viewType;
	}

	public static boolean isLoading(CListView view) {
		return view.loading;
	}

	public static void setLoading(CListView view, boolean loading) {
		view.loading = loading;
	}

	public static int getLastScrollPosition(CListView view) {
		return view.lastScrollPosition;
	}

	public static void setLastScrollPosition(CListView view, int position) {
		view.lastScrollPosition = position;
	}

	public static Runnable getLoadTask(CListView view) {
		return view.loadTask;
	}

	public static Handler getHandler(CListView view) {
		return view.uiHandler;
	}

	public static ActionItem getActionItem(CListView view) {
		return view.actionItem;
	}

	public static boolean getListParams(CListView view) {
		// Always returns false, whatever the view's state.
		return false;
	}
}
