/*
 * Background reload started by ListActivityResultHandler. It fetches the whole list again and
 * posts ApplyDataTask only on a successful status; exceptions are only printed.
 */
package unnamed;

import cn.zhui.client2715364.view.CListView;

final class LoadDataTask implements Runnable {
    final ListActivityResultHandler owner;

    LoadDataTask(ListActivityResultHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            ListInfo result = ApiClient.reloadList(CListView.getActivity(owner.listView));
            if (result.status.success)
                owner.listView.uiHandler.post(new ApplyDataTask(this, result));
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
