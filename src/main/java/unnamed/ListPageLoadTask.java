/*
 * Background task that fetches one page of 50 entries for the view's action item, page index and
 * parameters, and stores the result on the view. A failed status posts ListFailureTask, success
 * calls onDataLoaded from this thread, and an exception clears the loading flag and posts
 * ErrorDialogTask.
 */
package unnamed;

import cn.zhui.client2715364.view.CListView;

public final class ListPageLoadTask implements Runnable {
    final CListView listView;

    public ListPageLoadTask(CListView listview) {
        this.listView = listview;
    }

    @Override
    public final void run() {
        CListView.setLoading(this.listView, true);
		try {
			// With reset cleared, ListUpdateTask keeps the collected items and rows and adds the
			// new page to them.
			CListView.setReset(this.listView, false);
			CListView.setResult(this.listView, ApiClient.fetchList(
					CListView.getActivity(this.listView), CListView.getActionItem(this.listView),
					"", CListView.getPageIndex(this.listView), 50,
					CListView.getListParams(this.listView)));
			if (!CListView.getResult(this.listView).status.success) {
				HtmlResult result = CListView.getResult(this.listView).status;
				String title = CListView.getResult(this.listView).status.message;
				CListView.getHandler(this.listView).post(
						new ListFailureTask(this, result, title));
			} else {
				CListView.onDataLoaded(this.listView);
			}
			return;
		} catch (Exception e) {
			CListView.setLoading(this.listView, false);
			CListView.getHandler(this.listView).post(new ErrorDialogTask(this, e));
		}
	}
}
