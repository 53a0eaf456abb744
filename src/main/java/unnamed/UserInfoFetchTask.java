/*
 * Fetches user info on the thread that runs it, and posts a UserInfoApplyTask to the view's UI
 * handler only when the status reports success. A failed status is dropped without a message.
 * Exceptions are only printed.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopUserInfoView;

/**
 * 用户信息加载任务
 */
final class UserInfoFetchTask implements Runnable {
    /**
     * Holds the listener to reach the user center view; UserInfoApplyTask also reaches the view
     * through it.
     */
    final UserInfoActivityResultListener listener;

    UserInfoFetchTask(UserInfoActivityResultListener listener) { 
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            UserInfoResult result = ApiClient.fetchUserInfo(WeShopUserInfoView.getActivity(this.listener.view));
            if (result.status.success) {
                WeShopUserInfoView.getUiHandler(this.listener.view).post(new UserInfoApplyTask(this, result));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
