package unnamed;

import cn.zhui.client2715364.view.WeiboDetailPageView;

/**
 * Posted when the detail request returns a non-success status. It shows that status on the UI
 * thread.
 */
final class HtmlLoadSuccessRunnable implements Runnable {
    private WeiboHtmlLoadRunnable h;
    private HtmlResult r;

    HtmlLoadSuccessRunnable(WeiboHtmlLoadRunnable h, HtmlResult r) {
        this.h = h;
        this.r = r;
    }

    public final void run() {
        this.h.view.showStatus(WeiboDetailPageView.getActivity(this.h.view), this.r);
    }
}
