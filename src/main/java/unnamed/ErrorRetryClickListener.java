/*
 * Positive button of the load error dialog. It starts the page's load runnable on a new thread and
 * shows the loading dialog again while that runs.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.view.WeiboDetailPageView;

final class ErrorRetryClickListener implements DialogInterface.OnClickListener {
    private HtmlLoadErrorRunnable htmlLoadErrorRunnable;

    ErrorRetryClickListener(HtmlLoadErrorRunnable h) {
        this.htmlLoadErrorRunnable = h;
    }

    public final void onClick(DialogInterface dialog, int id) {
        new Thread(WeiboDetailPageView.getLoadRunnable(this.htmlLoadErrorRunnable.parent.view)).start();
        WeiboDetailPageView.getLoadingDialog(this.htmlLoadErrorRunnable.parent.view).show();
    }
}
