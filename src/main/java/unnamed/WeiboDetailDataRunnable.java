/*
 * Loads more entries for the Weibo detail page's list. It stores the fetched result on the view,
 * then posts either the list update or a failure runnable to the view's UI handler. The loading
 * dialog is dismissed here on failure and on exceptions; on success the posted update dismisses
 * it.
 */
package unnamed;

import cn.zhui.client2715364.view.WeiboDetailPageView;

/**
 * Fetches the next page of the current list off the UI thread. List type 1 (reposts) or 2 (comments)
 * selects the list asked for and the page counter used.
 */
public final class WeiboDetailDataRunnable implements Runnable {
    final WeiboDetailPageView view;

    public WeiboDetailDataRunnable(WeiboDetailPageView view) {
        this.view = view;
    }

    public final void run() {
        try {
            // Any other tab value skips the fetch, and the check below then reads whatever list
            // result the view already held.
            switch (WeiboDetailPageView.getCurrentTab(this.view)) {
                case 1:
                    // Besides the page counter, the last argument is the only difference from the
                    // comments call: false here, true there.
                    WeiboDetailPageView.setListResult(this.view, ApiClient.loadWeiboList(WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getWeiboId(this.view), WeiboDetailPageView.getRepostPage(this.view), false));
                    break;
                case 2:
                    WeiboDetailPageView.setListResult(this.view, ApiClient.loadWeiboList(WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getWeiboId(this.view), WeiboDetailPageView.getCommentPage(this.view), true));
                    break;
            }
            if (WeiboDetailPageView.getListResult(this.view).status.success) {
                WeiboDetailPageView.getUiHandler(this.view).post(new WeiboListUpdateRunnable(this));
            } else {
                WeiboDetailPageView.getUiHandler(this.view).post(new WeiboDetailDataFailureRunnable(this, WeiboDetailPageView.getListResult(this.view).status));
                WeiboDetailPageView.getLoadingDialog(this.view).dismiss();
            }
        } catch (Exception e) {
            // An exception posts nothing; only the dialog is closed.
            e.printStackTrace();
            WeiboDetailPageView.getLoadingDialog(this.view).dismiss();
        }
    }
}
