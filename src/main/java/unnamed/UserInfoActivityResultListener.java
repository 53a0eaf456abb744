/*
 * Handles activity results for one request code in the user center. A specific result code with
 * isFromUserInfo set finishes the host activity. After that, the current action recorded earlier
 * decides whether the view reloads or only refetches the user info on a new thread.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2715364.view.WeShopUserInfoView;

/**
 * 用户信息Activity结果处理
 */
public final class UserInfoActivityResultListener implements ActivityResultListener {
    /** 用户中心视图 */
    final WeShopUserInfoView view;

    /** Constructor. */
    public UserInfoActivityResultListener(WeShopUserInfoView view) {
        this.view = view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for any other request code are ignored.
        if (requestCode != 60234) {
            return;
        }

        // Finishing does not return early, so the current-action checks below still run in the
        // same call.
        if (resultCode == 10099 && data != null) {
            boolean fromUserInfo = data.getBooleanExtra("isFromUserInfo", false);
            if (fromUserInfo) {
                WeShopUserInfoView.getActivity(this.view).finish();
            }
        }

        if (WeShopUserInfoView.getCurrentAction(this.view) == 232) {
            WeShopUserInfoView.reload(this.view);
        }

        if (WeShopUserInfoView.getCurrentAction(this.view) == 200009) {
            // The fetch runs off the UI thread. UserInfoFetchTask posts its result back through
            // the view's UI handler.
            new Thread(new UserInfoFetchTask(this)).start();
        }
    }
}
