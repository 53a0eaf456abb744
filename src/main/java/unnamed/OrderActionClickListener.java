/*
 * On click, builds a fresh ActionItem whose action type is the stored position, records that value
 * as the user center's current action, and dispatches it. The stored value is used as an action
 * type, not as a list index.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopUserInfoView;

/**
 * 订单目录按钮点击响应
 */
public final class OrderActionClickListener implements View.OnClickListener {
    /** 用户中心 */
    private WeShopUserInfoView view;

    /** 订单位置 */
    private int position;

    public OrderActionClickListener(WeShopUserInfoView view, int position) {
        this.view = view;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ActionItem item = new ActionItem();
        item.actionType = this.position;
        // The value is recorded before dispatch. UserInfoActivityResultListener later reads it to
        // decide whether to reload the view or refetch the user info.
        WeShopUserInfoView.setCurrentAction(this.view, this.position);
        ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(this.view), item, null);
    }
}
