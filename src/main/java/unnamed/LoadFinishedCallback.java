/*
 * Detail-ready callback that hands the list view's current result to its activity's onListLoaded,
 * as ListUpdateTask does after binding.
 */
package unnamed;

import cn.zhui.client2715364.view.CListView;

public final class LoadFinishedCallback implements OnDetailReadyListener {
    private CListView listView;

    public LoadFinishedCallback(CListView listView1) {
        this.listView = listView1;
    }

    @Override
    public final void onDetailReady() {
        CListView.getActivity(this.listView).onListLoaded(CListView.getResult(this.listView));
    }

}
