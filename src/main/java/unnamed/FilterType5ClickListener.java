/*
 * Click handler that records action 232 as the view's current action, then runs a FilterTask for
 * that action with parameter "FilterType=5" and mode 1. The sibling filter listeners differ only
 * in this number.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopUserInfoView;

public final class FilterType5ClickListener implements View.OnClickListener {
    private WeShopUserInfoView view;

    public FilterType5ClickListener(WeShopUserInfoView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 232;
        WeShopUserInfoView.setCurrentAction(this.view, 232);
        actionItem.actionParam = "FilterType=5";
        new FilterTask(WeShopUserInfoView.getActivity(this.view), actionItem, 1, null, null, null).execute(new Void[0]);
    }
}
