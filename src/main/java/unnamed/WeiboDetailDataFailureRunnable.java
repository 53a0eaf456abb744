/*
 * Shows a reply's status on the post detail page of the loader that asked for it.
 */
package unnamed;

import cn.zhui.client2715364.view.WeiboDetailPageView;

final class WeiboDetailDataFailureRunnable implements Runnable {
    private WeiboDetailDataRunnable loader;
    private HtmlResult status;

    WeiboDetailDataFailureRunnable(WeiboDetailDataRunnable loader, HtmlResult status) {
        this.loader = loader;
        this.status = status;
    }

    public final void run() {
        // The activity is taken from the loader's own view, so the status appears on that page.
        this.loader.view.showStatus(WeiboDetailPageView.getActivity(this.loader.view), this.status);
    }
}
