/*
 * Refresh listener that reloads the Weibo detail page view through its static refresh method,
 * passing the view's own activity.
 */
package unnamed;

import cn.zhui.client2715364.view.WeiboDetailPageView;

public final class WeiboDetailRefreshCallback implements OnRefreshListener {
    private WeiboDetailPageView view;

    public WeiboDetailRefreshCallback(WeiboDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onRefresh() {
        WeiboDetailPageView.refresh(this.view, WeiboDetailPageView.getActivity(this.view));
    }
}
