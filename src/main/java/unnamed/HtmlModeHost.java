/*
 * Posted by HtmlPageLoader to the activity's handler once the page and icon settings are parsed,
 * this sets up the web view, wires the back and hide buttons to their touch listeners, loads the
 * page URL taken from the intent, and starts the icon download when there is one.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import cn.zhui.client2715364.HtmlModeActivity;
import cn.zhui.client2715364.R;

/**
 * Sets the HTML-mode page up: its clients and touch listeners, the page itself and its icon.
 */
public final class HtmlModeHost implements Runnable {
	final HtmlPageLoader parent;

	HtmlModeHost(HtmlPageLoader parent) {
		this.parent = parent;
	}

	public void run() {
		HtmlModeActivity activity = parent.activity;
		activity.webView.getSettings().setJavaScriptEnabled(true);
		activity.webView.setWebViewClient(new WebViewClient());
		activity.webView.setWebChromeClient(new HtmlChromeClient(this, new WebChromeClient()));
		activity.webView.setOnTouchListener(new HtmlFocusTouchListener(this));
		activity.findViewById(R.id.html_back).setOnTouchListener(new BackButtonTouchListener(this));
		activity.findViewById(R.id.html_hide).setOnTouchListener(new HideButtonTouchListener(this));
		activity.webView.loadUrl(AppConfig.getAbsoluteUrl(activity, activity.getIntent().getStringExtra("url")));
		// The loader thread waits on the icon latch after posting this runnable; with no icon URL
		// the latch is counted down here, so that wait ends.
		if (activity.iconSettings.iconUrl.equals("")) {
			HtmlModeActivity.getIconLatch().countDown();
		} else {
			new IconLoadTask(activity, activity, (ImageView) activity.findViewById(R.id.html_icon), activity.iconSettings.actions).execute(AppConfig.getAbsoluteUrl(activity, activity.iconSettings.iconUrl));
		}
	}
}
