/*
 * Replaces the list view's items and rows with a freshly reloaded result on the UI thread. It
 * stores the result, then lets the view handle it as newly loaded data.
 */
package unnamed;

import cn.zhui.client2715364.view.CListView;

final class ApplyDataTask implements Runnable {
    private LoadDataTask task;
    private ListInfo result;

    ApplyDataTask(LoadDataTask task, ListInfo result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        CListView.getItems(this.task.owner.listView).clear();
        CListView.getRows(this.task.owner.listView).clear();
        CListView.setResult(this.task.owner.listView, this.result);
        CListView.onDataLoaded(this.task.owner.listView);
    }
}
