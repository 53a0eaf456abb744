/*
 * Refresh listener whose only action is to ask the list view to show its options with its
 * activity.
 */
package unnamed;

import cn.zhui.client2715364.view.CListView;

public final class ReadyCallback implements OnRefreshListener {
    private CListView listView;

    public ReadyCallback(CListView listview) {
        this.listView = listview;
    }

    @Override
    public final void onRefresh() {
        CListView.showOptions(this.listView, CListView.getActivity(this.listView));
    }
}
