/*
 * Negative button of the load error dialog. It finishes the activity hosting the detail page,
 * reached through the error runnable and its loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.view.WeiboDetailPageView;

final class ErrorExitClickListener implements DialogInterface.OnClickListener {
    private HtmlLoadErrorRunnable htmlLoadErrorRunnable;

    ErrorExitClickListener(HtmlLoadErrorRunnable h) {
        this.htmlLoadErrorRunnable = h;
    }

    public final void onClick(DialogInterface dialog, int id) {
        WeiboDetailPageView.getActivity(this.htmlLoadErrorRunnable.parent.view).finish();
    }
}
