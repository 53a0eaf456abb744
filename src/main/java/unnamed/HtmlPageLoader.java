package unnamed;

import cn.zhui.client2715364.HtmlModeActivity;

/**
 * Loads the settings of an HTML-mode page, sets the page up, and shows its icon once loaded.
 */
public final class HtmlPageLoader implements Runnable {
	final HtmlModeActivity activity;

	public HtmlPageLoader(HtmlModeActivity activity) {
		this.activity = activity;
	}

	public void run() {
		try {
			ResponseNode node = ApiClient.loadHtmlPage(activity, activity.getIntent().getStringExtra("url"));
			activity.pageSettings = new HtmlPageSettings(node);
			activity.iconSettings = new IconSettings(node);
			activity.handler.post(new HtmlModeHost(this));
			HtmlModeActivity.getIconLatch().await();
			if (HtmlModeActivity.isIconLoaded(activity)) {
				activity.handler.post(new Runnable() {
					public void run() {
						HtmlModeActivity.showIconPanel(activity);
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
