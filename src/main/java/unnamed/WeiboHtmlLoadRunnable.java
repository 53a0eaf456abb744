/*
 * Loads the detail page's HTML off the UI thread and renders it into the page view. A loading flag
 * on the view keeps runs from overlapping. A failed status posts a failure runnable with that
 * status, and an exception posts an error dialog offering retry or exit.
 */
package unnamed;

import cn.zhui.client2715364.view.WeiboDetailPageView;

public final class WeiboHtmlLoadRunnable implements Runnable {
    final WeiboDetailPageView view;

    public WeiboHtmlLoadRunnable(WeiboDetailPageView view) {
        this.view = view;
    }

    public final void run() {
        // A run started while another is in progress returns at once without touching the dialog.
        if (!WeiboDetailPageView.isLoading(this.view)) {
            WeiboDetailPageView.setLoading(this.view, true);
            ApiClient.logDebug("ZhuiDebug", "StartLoadingHtml");
            try {
                // The request is built from the page's action item, using its zid, action id and
                // action param, plus fixed arguments.
                WeiboDetailPageView.setDetailResult(this.view, ApiClient.requestHtml(WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getActionItem(this.view).zid, WeiboDetailPageView.getActionItem(this.view).actionId, "", WeiboDetailPageView.getActionItem(this.view).actionParam, 1, 0, "", "", 200, WeiboDetailPageView.getActionItem(this.view), true));
                ApiClient.logDebug("ZhuiDebug", "EndLoadingHtml");
                if (WeiboDetailPageView.getDetailResult(this.view).status.success) {
                    WeiboDetailPageView.renderHtml(this.view, WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getDetailResult(this.view).detail.html);
                    // The flag is cleared only after rendering, so a run started during the render
                    // is ignored.
                    WeiboDetailPageView.setLoading(this.view, false);
                    WeiboDetailPageView.getLoadingDialog(this.view).dismiss();
                    return;
                }
                WeiboDetailPageView.getUiHandler(this.view).post(new HtmlLoadFailureRunnable(this, WeiboDetailPageView.getDetailResult(this.view).status));
            } catch (Exception exception) {
                exception.printStackTrace();
                // Cleared before the error dialog is posted, so its retry button can start a fresh
                // load.
                WeiboDetailPageView.setLoading(this.view, false);
                WeiboDetailPageView.getLoadingDialog(this.view).dismiss();
                WeiboDetailPageView.getUiHandler(this.view).post(new HtmlLoadErrorRunnable(this, exception));
            }
        }
    }
}
