/*
 * Shows an item's detail as HTML in a full-size WebView. bind stores the activity and action item,
 * creates a loading dialog, registers a refresh listener and starts the first load, which runs
 * loadRunnable on a new thread. setUI posts the HTML to the UI thread and then signals
 * CommodityStartListener. showError dismisses the dialog and shows the status message with an OK
 * button.
 */
package cn.zhui.client2715364.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import unnamed.ActionItem;
import unnamed.CommodityLoadRunnable;
import unnamed.CommodityRefreshListener;
import unnamed.CommodityStartListener;
import unnamed.HtmlPage;
import unnamed.HtmlResult;
import unnamed.LoadingDialog;

/**
 * An item's detail as the server's HTML page; the menu's refresh row loads it again.
 */
public class CommodityDetailPageView extends FrameLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private WebView webView;
	private LoadingDialog loadingDialog;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Created with the view and passed to a new thread on each load; it reads activity and
	 * actionItem, which are set only in bind.
	 */
	private final Runnable loadRunnable = new CommodityLoadRunnable(this);
	private boolean loading;
	private HtmlPage result;

	public CommodityDetailPageView(Context context) {
		super(context);
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		webView = new WebView(context);
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.actionItem = item;
		// The dialog must exist before startLoad, which shows it.
		loadingDialog = LoadingDialog.create(activity);
		activity.setOnRefreshListener(new CommodityRefreshListener(this));
		startLoad(this, activity);
	}

	/** Shows the page's HTML, on the UI thread, and hands the page to the screen. */
	public void setUI(BaseActivity activity, final String html) {
		handler.post(new Runnable() {
			public void run() {
				// With a null base URL, relative links in the HTML have no base to resolve
				// against.
				webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
				// Runs after loadDataWithBaseURL has been called on the UI thread, so the listener
				// sees the page already handed to the WebView.
				new CommodityStartListener(CommodityDetailPageView.this).onDetailReady();
			}
		});
	}

	public void showError(BaseActivity activity, HtmlResult status) {
		loadingDialog.dismiss();
		new AlertDialog.Builder(activity).setMessage(status.message).setPositiveButton(R.string.ok, null).show();
	}

	public static void startLoad(CommodityDetailPageView view, BaseActivity activity) {
		view.loadingDialog.show();
		// Starts a thread on every call and does not check the loading flag first.
		new Thread(view.loadRunnable).start();
	}

	public static BaseActivity getActivity(CommodityDetailPageView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(CommodityDetailPageView view) {
		return view.actionItem;
	}

	public static LoadingDialog getLoadingDialog(CommodityDetailPageView view) {
		return view.loadingDialog;
	}

	public static Runnable getLoadRunnable(CommodityDetailPageView view) {
		return view.loadRunnable;
	}

	public static Handler getHandler(CommodityDetailPageView view) {
		return view.handler;
	}

	public static boolean isLoading(CommodityDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(CommodityDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	public static HtmlPage getResult(CommodityDetailPageView view) {
		return view.result;
	}

	public static void setResult(CommodityDetailPageView view, HtmlPage result) {
		view.result = result;
	}
}
