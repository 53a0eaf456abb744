/*
 * Stores fetched user info in the user center. It then shows the check-in section with its details
 * when a check-in is present, or hides it otherwise. UserInfoFetchTask posts it to the UI handler,
 * so it runs on the UI thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopUserInfoView;

/**
 * 用户信息应用任务
 */
final class UserInfoApplyTask implements Runnable {
    private UserInfoFetchTask task;
    private UserInfoResult result;

    UserInfoApplyTask(UserInfoFetchTask task, UserInfoResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        // The info is stored before the check, so the branch reads the new value. Null info, or
        // info without a check-in, takes the hide branch.
        WeShopUserInfoView.setUserInfo(this.task.listener.view, result.info);
        if (WeShopUserInfoView.getUserInfo(this.task.listener.view) != null && WeShopUserInfoView.getUserInfo(this.task.listener.view).checkIn != null) {
            WeShopUserInfoView.getCheckInView(this.task.listener.view).setVisibility(View.VISIBLE);
            this.task.listener.view.showCheckIn
                 (WeShopUserInfoView.getUserInfo(this.task.listener.view).checkIn,
                  WeShopUserInfoView.getUserInfo(this.task.listener.view).checkIn.detail);
        } else {
            // GONE removes the check-in section's space from the layout as well as hiding it.
            WeShopUserInfoView.getCheckInView(this.task.listener.view).setVisibility(View.GONE);
        }
    }
}
