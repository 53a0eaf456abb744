/*
 * Click handler for a user card. It builds action 200009 whose parameter carries the user's uid
 * and dispatches it with the info view's activity as context.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopUserInfoView;

public final class CardUserClickListener implements View.OnClickListener {
    private ActionGroupItem userInfo;
    private WeShopUserInfoView view;

    public CardUserClickListener(WeShopUserInfoView view, ActionGroupItem userInfo) {
        this.view = view;
        this.userInfo = userInfo;
    }

    public final void onClick(View v) {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 200009;
        // The parameter is a query fragment, so uid 42 gives "&hpUid=42".
        actionItem.actionParam = "&hpUid=" + this.userInfo.user.uid;
        ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(this.view), actionItem, null);
    }
}
