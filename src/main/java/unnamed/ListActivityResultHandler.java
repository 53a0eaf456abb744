/*
 * Handles a returning activity result by clearing the item adapter and reloading the whole list on
 * a background thread, but only for one request code and action type.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2715364.view.CListView;

public final class ListActivityResultHandler implements ActivityResultListener {
    final CListView listView;
    private ActionItem item;

    public ListActivityResultHandler(CListView listview, ActionItem item) {
        this.listView = listview;
        this.item = item;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if ((requestCode == 60234) && (item.actionType == 261)) {
            // The adapter is cleared on the calling thread before the reload thread starts, so the
            // list stays empty until ApplyDataTask posts the new data.
            CListView.getItemAdapter(this.listView).data.clear();
            CListView.getItemAdapter(this.listView).notifyDataSetChanged();
            new Thread(new LoadDataTask(this)).start();
        }
    }
}
