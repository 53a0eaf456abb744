package unnamed;

import android.view.View;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.view.WeShopUserInfoView;

/**
 * 订单数量获取任务
 */
public final class OrderCountFetchTask implements Runnable {
    /** 用户中心 */
    final WeShopUserInfoView view;

    /** Constructor. */
    public OrderCountFetchTask(WeShopUserInfoView view) { 
        this.view = view;
    }

    @Override
    public void run() {
        // Meant to run off the UI thread, because it performs the HTTP request.
        try {
            BaseActivity activity = WeShopUserInfoView.getActivity(this.view);
            // The URL is the server URL, then "/weshop/order/wsordernumber." plus the configured
            // extension, then "?" and the common parameters.
            String requestUrl = AppConfig.getBaseUrl(activity, "")
                              + "/weshop/order/wsordernumber."
                              + AppConfig.pageExtension
                              + "?"
                              + AppConfig.getCommonParams(activity);
            OrderCountResult result = new OrderCountResult(HttpClient.request
                                                          (activity, requestUrl, 0, true, false));
            // Only a successful result is posted to the UI handler. Failures hide the loading
            // indicator and show the status message instead, and an error its message.
            if (result.status.success) {
                WeShopUserInfoView.getUiHandler(this.view).post(new OrderCountApplyTask(this, result));
            } else {
                hideLoading();
                WeShopUserInfoView.showMessage(this.view,
                                         WeShopUserInfoView.getActivity(this.view),
                                         result.status.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
            WeShopUserInfoView.showMessage(this.view, WeShopUserInfoView.getActivity(this.view), e.getMessage());
        }
    }

    /** Hides the order loading indicator on the UI thread, as OrderCountApplyTask does after a success. */
    private void hideLoading() {
        WeShopUserInfoView.getUiHandler(this.view).post(new Runnable() {
            public void run() {
                WeShopUserInfoView.getOrderLoadingView(view).setVisibility(View.GONE);
            }
        });
    }
}
