/*
 * When the detail is ready, hands the page view's stored detail result to its activity's
 * onDetailLoaded.
 */
package unnamed;

import cn.zhui.client2715364.view.WeiboDetailPageView;

public final class WeiboDetailLoadCallback implements OnDetailReadyListener {
    private WeiboDetailPageView view;

    public WeiboDetailLoadCallback(WeiboDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onDetailReady() {
        WeiboDetailPageView.getActivity(this.view).onDetailLoaded(WeiboDetailPageView.getDetailResult(this.view));
    }
}
