/*
 * Cancels the detail page's load task and comment task, each only if it exists, passing true so
 * that a running task may be interrupted.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopDetailPageView;

public final class CancelTasksListener implements CancellableTask {

	private WeShopDetailPageView view;
	
	public CancelTasksListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void cancel() {
		if (WeShopDetailPageView.getLoadTask(view) != null) {
			WeShopDetailPageView.getLoadTask(view).cancel(true);
		}
		
		if (WeShopDetailPageView.getCommentTask(view) != null) {
			WeShopDetailPageView.getCommentTask(view).cancel(true);
		}
	}

}
