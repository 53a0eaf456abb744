/*
 * Lists the latest message of each conversation. The constructor wires the list's scroll events
 * and the activity's results, then starts MessageLastLoadTask on a new thread. That task stores a
 * MessageLastResult and calls onLastLoaded, which takes the page count, clears loading and posts
 * MessageLastRefreshRunnable to the main thread. MessageLastScrollListener gets the first, visible
 * and total counts of each scroll. The helper classes read and write the page, loading flag,
 * messages, adapter and date formats through the static accessors.
 */
package cn.zhui.client2715364.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import unnamed.AdapterConfig;
import unnamed.MessageLastAdapter;
import unnamed.MessageLastDialogDismissListener;
import unnamed.MessageLastLoadTask;
import unnamed.MessageLastRefreshRunnable;
import unnamed.MessageLastResult;
import unnamed.MessageLastResultListener;
import unnamed.MessageLastScrollListener;
import unnamed.ScrollEndListener;

/**
 * The latest message of each conversation, 20 a page, the next page loaded at the list's end; a
 * row opens its conversation, and the list reloads when that comes back changed.
 */
public class WeShopMessageLastListView extends LinearLayout {
	private final BaseActivity activity;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ListView listView;
	/**
	 * The list's footer, exposed through getFooterView for the helpers to show or hide.
	 */
	private final View footerView;
	/**
	 * One config for the view's life, handed out by getAdapterConfig.
	 */
	private final AdapterConfig adapterConfig = new AdapterConfig();
	/**
	 * The input pattern reads full timestamps to the second; the output pattern drops the year and
	 * the seconds, giving month-day and hour:minute.
	 */
	private final DateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), outputDateFormat = new SimpleDateFormat("MM-dd HH:mm");
	/**
	 * One Runnable for the view's life, exposed by getLoadTask so the same task can load later
	 * pages.
	 */
	private final Runnable loadTask = new MessageLastLoadTask(this);
	/**
	 * The same list for the view's life; pages are added to it through getMessages.
	 */
	private final ArrayList messages = new ArrayList();
	/**
	 * Null until setMessageAdapter runs.
	 */
	private MessageLastAdapter messageAdapter;
	private MessageLastResult lastResult;
	/**
	 * currentPage starts at 1 and pageCount at 0 until the first result arrives.
	 */
	private int currentPage = 1, pageCount;
	/**
	 * volatile, so the flag cleared in onLastLoaded on the load thread is seen by the main
	 * thread's scroll handling.
	 */
	private volatile boolean loading;

	public WeShopMessageLastListView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		LayoutInflater.from(activity).inflate(R.layout.weshop_message_last, this);
		listView = (ListView) findViewById(R.id.ml_list);
		footerView = findViewById(R.id.ml_footer);
		final ScrollEndListener endListener = new MessageLastScrollListener(this);
		// Only onScroll is forwarded; changes of scroll state are ignored.
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int state) {
			}

			public void onScroll(AbsListView view, int first, int visible, int total) {
				endListener.onScroll(first, visible, total);
			}
		});
		// Registered before the first load starts, so a result that arrives at any later time
		// reaches MessageLastResultListener.
		activity.setActivityResultListener(new MessageLastResultListener(this));
		// Started last, after the list, footer and listeners exist.
		new Thread(loadTask).start();
	}

	public static BaseActivity getHostActivity(WeShopMessageLastListView v) {
		return v.activity;
	}

	public static int getCurrentPage(WeShopMessageLastListView v) {
		return v.currentPage;
	}

	public static void setCurrentPage(WeShopMessageLastListView v, int page) {
		v.currentPage = page;
	}

	public static void nextPage(WeShopMessageLastListView v) {
		v.currentPage++;
	}

	public static int getPageCount(WeShopMessageLastListView v) {
		return v.pageCount;
	}

	public static boolean isLoading(WeShopMessageLastListView v) {
		return v.loading;
	}

	public static void setLoading(WeShopMessageLastListView v, boolean loading) {
		v.loading = loading;
	}

	public static Runnable getLoadTask(WeShopMessageLastListView v) {
		return v.loadTask;
	}

	public static MessageLastResult getLastResult(WeShopMessageLastListView v) {
		return v.lastResult;
	}

	public static void setLastResult(WeShopMessageLastListView v, MessageLastResult result) {
		v.lastResult = result;
	}

	/** Takes the page count, ends the load and shows the page. */
	public static void onLastLoaded(WeShopMessageLastListView v) {
		// lastResult must be set before this call; loading is cleared here, on the calling thread,
		// before the refresh is posted.
		v.pageCount = v.lastResult.paging.pageCount;
		v.loading = false;
		v.handler.post(new MessageLastRefreshRunnable(v));
	}

	public static Handler getUiHandler(WeShopMessageLastListView v) {
		return v.handler;
	}

	public static void showError(WeShopMessageLastListView v, BaseActivity activity, String message) {
		// The dialog is built on the activity passed in, and its OK button goes to
		// MessageLastDialogDismissListener.
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, new MessageLastDialogDismissListener(v)).show();
	}

	public static View getFooterView(WeShopMessageLastListView v) {
		return v.footerView;
	}

	public static ArrayList getMessages(WeShopMessageLastListView v) {
		return v.messages;
	}

	public static MessageLastAdapter getMessageAdapter(WeShopMessageLastListView v) {
		return v.messageAdapter;
	}

	public static void setMessageAdapter(WeShopMessageLastListView v, MessageLastAdapter adapter) {
		v.messageAdapter = adapter;
	}

	public static ListView getMessageListView(WeShopMessageLastListView v) {
		return v.listView;
	}

	public static AdapterConfig getAdapterConfig(WeShopMessageLastListView v) {
		return v.adapterConfig;
	}

	public static DateFormat getInputDateFormat(WeShopMessageLastListView v) {
		return v.inputDateFormat;
	}

	public static DateFormat getOutputDateFormat(WeShopMessageLastListView v) {
		return v.outputDateFormat;
	}
}
