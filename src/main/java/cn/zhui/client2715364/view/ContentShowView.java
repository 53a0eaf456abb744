/*
 * An activity that shows one content page from the action item passed in the intent under
 * "ActionItem". load requests the page on a background thread and then, on the UI thread, sets the
 * title, keeps the original URL, loads the HTML against the base URL and invalidates the options
 * menu. MenuHolder builds the menu, reloadMenu fills it with a refresh row and, when asked, an
 * original-page row, and onOptionsItemSelected acts on either.
 */
package cn.zhui.client2715364.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import cn.zhui.client2715364.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.HtmlPage;
import unnamed.MenuHolder;

/**
 * A content page of the action's source, as the server renders it in HTML. Its options menu
 * refreshes it and, when the content has an original URL, opens that page.
 */
public class ContentShowView extends Activity {
	private static final int MENU_REFRESH = 1;
	private static final int MENU_ORIGINAL = 2;
	/**
	 * reloadMenu dereferences this, so it must be assigned before that call.
	 */
	public Menu mMenu;
	/**
	 * Empty until a load succeeds, and replaced by each successful load.
	 */
	public String originalUrl = "";
	private ActionItem actionItem;
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		setContentView(webView);
		// A missing extra gives null, and setTitle on the next line then throws.
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		setTitle(actionItem.title);
		load();
	}

	private void load() {
		new Thread(new Runnable() {
			public void run() {
				try {
					final HtmlPage page = ApiClient.requestHtml(ContentShowView.this, actionItem.zid, actionItem.actionId, actionItem.sourceId,
							actionItem.actionParam, 1, 0, "", "", 0, actionItem, false);
					// On a failed status the error is reported from the background thread, and the
					// page, title and menu are left as they were.
					if (!page.status.success) {
						ActionDispatcher.showError(ContentShowView.this, page.status.message, page.status);
						return;
					}
					runOnUiThread(new Runnable() {
						public void run() {
							setTitle(page.detail.title);
							originalUrl = page.detail.orgUrl;
							// Relative links in the page resolve against the app's base URL.
							webView.loadDataWithBaseURL(AppConfig.getBaseUrl(ContentShowView.this, ""), page.detail.html, "text/html", "utf-8", null);
							// Makes the system rebuild the options menu, so it reflects the
							// originalUrl just stored.
							invalidateOptionsMenu();
						}
					});
				} catch (Exception e) {
					// Any exception from the request or the status check ends up here, reported
					// with its message and no status.
					ActionDispatcher.showError(ContentShowView.this, e.getMessage(), null);
				}
			}
		}).start();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		new MenuHolder(this).applyMenu(menu);
		return true;
	}

	/** Refresh, and the original page when there is one. */
	public void reloadMenu(boolean hasOriginal) {
		mMenu.clear();
		mMenu.add(0, MENU_REFRESH, 0, R.string.menu_refresh);
		// Order 1 places the original-page row after refresh, which has order 0.
		if (hasOriginal) mMenu.add(0, MENU_ORIGINAL, 1, R.string.content_original);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The two ids are checked independently; refresh starts a new loading thread each time.
		if (item.getItemId() == MENU_REFRESH) load();
		if (item.getItemId() == MENU_ORIGINAL) startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.getAbsoluteUrl(this, originalUrl))));
		// Returns true for every item, so every selection counts as handled.
		return true;
	}
}
