/*
 * On click, starts a FriendDynamicLoadTask for the view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopUserInfoView;

/**
 * Starts action 262 through FriendDynamicLoadTask in mode 1 with no action parameter.
 */
public final class UserFriendsClickListener implements View.OnClickListener {
    private WeShopUserInfoView view;

    public UserFriendsClickListener(WeShopUserInfoView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        // A bare ActionItem with only its type set; any other fields keep their defaults.
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 262;
        new FriendDynamicLoadTask(WeShopUserInfoView.getActivity(this.view), actionItem, 1, null, null, null).execute(new Void[0]);
    }
}
