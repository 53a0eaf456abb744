package unnamed;

import cn.zhui.client2715364.view.WeiboDetailPageView;

/**
 * Posted when the list request returns a non-success status. It shows that status on the UI
 * thread.
 */
final class WeiboDetailDataSuccessRunnable implements Runnable {
    private WeiboDetailDataRunnable d;
    private HtmlResult r;

    WeiboDetailDataSuccessRunnable(WeiboDetailDataRunnable d, HtmlResult r) {
        this.d = d;
        this.r = r;
    }

    public final void run() {
        this.d.view.showStatus(WeiboDetailPageView.getActivity(this.d.view), this.r);
    }
}
