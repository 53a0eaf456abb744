/*
 * Shows a module page either as HTML in a WebView or as native blocks in a ModulePageLayout inside
 * a ScrollView. show builds both, keeps the WebView hidden, shows a progress dialog and starts the
 * loading runnable on a new thread. Loaded data is stored with setPageData and shown on the UI
 * thread by the ModuleContentUpdater that showPage posts. A failed load goes to showResultError,
 * and reload starts the same runnable again without showing the dialog.
 */
package cn.zhui.client2715364.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.component.ModulePageLayout;
import unnamed.ActionItem;
import unnamed.HtmlResult;
import unnamed.LoadingDialog;
import unnamed.ModuleContentUpdater;
import unnamed.ModuleDownloadListener;
import unnamed.ModuleContentLoadRunnable;
import unnamed.ModulePageCallback;
import unnamed.ModulePage;
import unnamed.ModulePageData;
import unnamed.ModulePageItemClickListener;
import unnamed.ModuleWebViewClient;

/**
 * A module page: loads its module's content (ModuleContentLoadRunnable) and shows it, as HTML in a
 * WebView or as native blocks (ModulePageLayout).
 */
public class ModulePageView extends LinearLayout {
	private BaseActivity activity;
	private int moduleId;
	private String pageParams;
	private ModulePageData pageData;
	private boolean loading;
	private WebView webView;
	private ScrollView contentLayout;
	private ModulePageLayout pageLayout;
	private LoadingDialog progressDialog;
	private ModuleContentLoadRunnable loadRunnable;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public ModulePageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/** Shows the page of the action item, loading its content. */
	public void show(BaseActivity activity, ActionItem item, ModulePage page) {
		this.activity = activity;
		moduleId = page.moduleId;
		// The page parameters are taken from the action item's actionParam.
		pageParams = item.actionParam;
		webView = new WebView(activity);
		// Hidden at first, so the native blocks show until the WebView is made visible.
		webView.setVisibility(View.GONE);
		webView.setWebViewClient(new ModuleWebViewClient(this));
		webView.setDownloadListener(new ModuleDownloadListener(this));
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		pageLayout = new ModulePageLayout(activity);
		contentLayout = new ScrollView(activity);
		contentLayout.addView(pageLayout);
		// Both children ask for full height; while the WebView is GONE the scroll view gets all of
		// it.
		addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		progressDialog = LoadingDialog.create(activity);
		// Created only after the fields it reaches through the accessors have been set.
		loadRunnable = new ModuleContentLoadRunnable(this);
		activity.setOnRefreshListener(new ModulePageCallback(this));
		// The dialog is shown before the thread starts; showResultError is where it is dismissed.
		progressDialog.show();
		new Thread(loadRunnable).start();
	}

	/** A failed load: the result's actions, a retry unless the result hides it, and exit. */
	public void showResultError(Activity activity, HtmlResult result) {
		// Cleared first, so a retry from the dialog can start a new load.
		loading = false;
		progressDialog.dismiss();
		int count = result.actions.size();
		// Actions, then retry unless hidden, then exit: two actions give four items with retry at
		// 2 and exit at 3, or three items with exit at 2 when retry is hidden.
		CharSequence[] items = new CharSequence[count + (result.hideRetry ? 1 : 2)];
		for (int i = 0; i < count; i++) {
			items[i] = result.actions.get(i).title;
		}
		if (!result.hideRetry) items[count] = activity.getString(R.string.btn_retry);
		// Exit always takes the last slot, whether or not retry is present.
		items[items.length - 1] = activity.getString(R.string.btn_exit);
		new AlertDialog.Builder(activity).setTitle(result.message).setItems(items, new ModulePageItemClickListener(this, result, activity, items)).show();
	}

	public static Activity getHostActivity(ModulePageView view) {
		return view.activity;
	}

	public static ModulePageData getPageData(ModulePageView view) {
		return view.pageData;
	}

	public static void setPageData(ModulePageView view, ModulePageData data) {
		view.pageData = data;
	}

	public static View getContentLayout(ModulePageView view) {
		return view.contentLayout;
	}

	public static WebView getWebView(ModulePageView view) {
		return view.webView;
	}

	public static ModulePageLayout getModuleRenderer(ModulePageView view) {
		return view.pageLayout;
	}

	public static void setLoading(ModulePageView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isLoading(ModulePageView view) {
		return view.loading;
	}

	/** The page has no refresh indicator of its own to stop. */
	public static void finishRefresh(ModulePageView view) {
	}

	/** Shows the loaded content, from any thread. */
	public static void showPage(ModulePageView view) {
		view.handler.post(new ModuleContentUpdater(view));
	}

	public static int getModuleId(ModulePageView view) {
		return view.moduleId;
	}

	public static String getPageParams(ModulePageView view) {
		return view.pageParams;
	}

	public static Handler getHandler(ModulePageView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(ModulePageView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadRunnable(ModulePageView view) {
		return view.loadRunnable;
	}

	public static void reload(ModulePageView view) {
		// Unlike show, this starts the load without showing the progress dialog.
		new Thread(view.loadRunnable).start();
	}
}
