/*
 * Shows the given load status on the loader's detail page view, passing that view's activity; it
 * holds both until run is called.
 */
package unnamed;

import cn.zhui.client2715364.view.WeiboDetailPageView;

final class HtmlLoadFailureRunnable implements Runnable {
    private WeiboHtmlLoadRunnable loader;
    private HtmlResult status;

    HtmlLoadFailureRunnable(WeiboHtmlLoadRunnable loader, HtmlResult status) {
        this.loader = loader;
        this.status = status;
    }

    public final void run() {
        this.loader.view.showStatus(WeiboDetailPageView.getActivity(this.loader.view), this.status);
    }
}
