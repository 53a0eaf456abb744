/*
 * Applies fetched order counts to the user center; OrderCountFetchTask creates it after a
 * successful request and posts it through the view's UI handler. It hides the loading indicator,
 * then handles five counters (unpaid, unshipped, unreceived, unrated, refund): each badge shows
 * its number when positive and is hidden otherwise.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopUserInfoView;

/**
 * 订单数量应用任务
 */
final class OrderCountApplyTask implements Runnable {
    /**
     * The fetch task is held only to reach its view field.
     */
    private OrderCountFetchTask task;
    private OrderCountResult result;

    OrderCountApplyTask(OrderCountFetchTask task, OrderCountResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        // The loading indicator is hidden first, whatever the counts are.
        WeShopUserInfoView.getOrderLoadingView(this.task.view).setVisibility(View.GONE);
        // A zero or negative count hides the badge with GONE, which removes its space. For
        // example, unpaidCount 3 shows "3", while 0 hides the badge.
        if (result.unpaidCount > 0) {
            WeShopUserInfoView.getUnpaidCountView(this.task.view).setVisibility(View.VISIBLE);
            // Concatenating with "" turns the int into its decimal text. Passing the int straight
            // to setText would treat it as a string resource id.
            WeShopUserInfoView.getUnpaidCountView(this.task.view).setText("" + result.unpaidCount);
        } else {
            WeShopUserInfoView.getUnpaidCountView(this.task.view).setVisibility(View.GONE);
        }

        if (result.unshippedCount > 0) {
            WeShopUserInfoView.getUnshippedCountView(this.task.view).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getUnshippedCountView(this.task.view).setText("" + result.unshippedCount);
        } else {
            WeShopUserInfoView.getUnshippedCountView(this.task.view).setVisibility(View.GONE);
        }

        if (result.unreceivedCount > 0) {
            WeShopUserInfoView.getUnreceivedCountView(this.task.view).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getUnreceivedCountView(this.task.view).setText(result.unreceivedCount + "");
        } else {
            WeShopUserInfoView.getUnreceivedCountView(this.task.view).setVisibility(View.GONE);
        }

        if (result.unratedCount > 0) {
            WeShopUserInfoView.getUnratedCountView(this.task.view).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getUnratedCountView(this.task.view).setText(result.unratedCount + "");
        } else {
            WeShopUserInfoView.getUnratedCountView(this.task.view).setVisibility(View.GONE);
        }

        if (result.refundCount > 0) {
            WeShopUserInfoView.getRefundCountView(this.task.view).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getRefundCountView(this.task.view).setText(result.refundCount + "");
        } else {
            WeShopUserInfoView.getRefundCountView(this.task.view).setVisibility(View.GONE);
        }
    }
}
