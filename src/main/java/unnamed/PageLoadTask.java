package unnamed;

import android.os.AsyncTask;

import android.app.Activity;

import cn.zhui.client2715364.main;

/**
 * Loads the items of the web page that main shows, so that its ACTION and ACTIONGROUP links
 * open that page's actions. A failure keeps the items main had; another screen's page keeps none.
 */
public final class PageLoadTask extends AsyncTask<Object, Object, PageData> {
	private Activity activity;
	private String url;
	private int page;

	public PageLoadTask(Activity activity, String url, int page) {
		this.activity = activity;
		this.url = url;
		this.page = page;
	}

	protected final PageData doInBackground(Object... params) {
		try {
			return ApiClient.loadMainPage(activity, url, page);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	protected final void onPostExecute(PageData data) {
		if (data != null && data.status.success && activity instanceof main) main.setPageData((main) activity, data);
	}
}
