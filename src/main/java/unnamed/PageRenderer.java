package unnamed;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import cn.zhui.client2715364.main;

/**
 * Shows the start page: a button for each of its items, or the web page that its config names.
 */
public final class PageRenderer {
	private main activity;
	private WebView webView;

	public PageRenderer(main activity, WebView webView) {
		this.activity = activity;
		this.webView = webView;
	}

	/**
	 * Renders into container, or into main's content view when container is null. Returns false
	 * for a web page, which MainWebViewClient shows once it has loaded.
	 */
	public boolean renderPage(PageConfig config, ViewGroup container) {
		if (!config.webUrl.equals("")) {
			webView.getSettings().setBlockNetworkImage(true);
			webView.loadUrl(AppConfig.getAbsoluteUrl(activity, config.webUrl));
			return false;
		}
		ViewGroup target = container != null ? container : main.getContentView(activity);
		target.removeAllViews();
		for (final ActionItem item : main.getPageData(activity).items) {
			Button button = new Button(activity);
			button.setText(item.title);
			button.setOnClickListener(v -> ActionDispatcher.dispatch(activity, item, null));
			target.addView(button);
		}
		return true;
	}
}
