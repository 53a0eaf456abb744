package unnamed;

import cn.zhui.client2715364.main;

/**
 * Main's content loader: fetches the start page on its own thread and posts what follows to the
 * main thread: the page set-up and its notice, the server's refusal, or the error.
 */
public final class PageLoader implements Runnable {
	final main activity;

	public PageLoader(main activity) {
		this.activity = activity;
	}

	public final void run() {
		ApiClient.log("loadContent");
		try {
			PageData data = ApiClient.loadMainPage(activity, "", 0);
			if (!data.status.success) {
				main.getHandler().post(new ContentLoader(this, data.status.message));
				return;
			}
			main.getHandler().post(new PageDataRunnable(this, data));
		} catch (Exception e) {
			e.printStackTrace();
			main.getHandler().post(new ErrorDialogRunnable(activity, e));
		}
	}
}
