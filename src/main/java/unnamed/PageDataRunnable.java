package unnamed;

import cn.zhui.client2715364.MyApplication;
import cn.zhui.client2715364.main;

/**
 * Puts a loaded start page in place on the main thread, then shows the notice it carries when
 * that notice has not been seen.
 */
final class PageDataRunnable implements Runnable {
	private PageLoader parent;
	private PageData data;

	PageDataRunnable(PageLoader parent, PageData data) {
		this.parent = parent;
		this.data = data;
	}

	public final void run() {
		main.setPageData(parent.activity, data);
		MyApplication.menuItems = data.menuItems;
		MyApplication.primaryLink = data.config.primaryLink;
		MyApplication.secondaryLink = data.config.secondaryLink;
		main.getMenuBar(parent.activity).setItems(data.menuItems);
		new PageSetupRunnable(parent.activity).run();
		if (data.notifyId != null && !data.notifyId.equals("")
				&& !data.notifyId.equals(main.getPrefs(parent.activity).getString("NotifyLastID"))) {
			new UpdateNotifyRunnable(parent.activity, data.notifyUrl, data.notifyMessage, data.notifyId, data.notifyDate).run();
		}
	}
}
