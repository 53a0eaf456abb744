/*
 * Posted to the UI thread after the HTML load throws. It shows a dialog with the exception's
 * message; the positive button retries the load and the negative button finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2715364.view.WeiboDetailPageView;

final class HtmlLoadErrorRunnable implements Runnable {
    /**
     * Package-visible so the two button listeners can reach the page view through it.
     */
    final WeiboHtmlLoadRunnable parent;
    private Exception e;

    HtmlLoadErrorRunnable(WeiboHtmlLoadRunnable parent, Exception e) {
        this.parent = parent;
        this.e = e;
    }

    public final void run() {
        // Any exception from building or showing the dialog is printed and dropped.
        try {
            new AlertDialog.Builder(WeiboDetailPageView.getActivity(this.parent.view)).setIcon(2130837662).setTitle(2131165224).setMessage(this.e.getMessage()).setPositiveButton(2131165223, new ErrorRetryClickListener(this)).setNegativeButton(2131165225, new ErrorExitClickListener(this)).show();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
