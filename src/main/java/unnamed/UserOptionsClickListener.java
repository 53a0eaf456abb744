/*
 * Click handler that opens the option list screen for a result. The intent is flagged as coming
 * from the user info view and carries the view's hide-account flag as a boolean.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2715364.OptionListActivity;
import cn.zhui.client2715364.view.WeShopUserInfoView;

public final class UserOptionsClickListener implements View.OnClickListener {
    private WeShopUserInfoView view;

    public UserOptionsClickListener(WeShopUserInfoView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(WeShopUserInfoView.getActivity(this.view), OptionListActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("isFromUserInfo", true);
        // "1" maps to true and "0" to false; any other value leaves the HideAccount extra unset.
        if (WeShopUserInfoView.getHideAccountFlag(this.view).equals("1")) {
            intent.putExtra("HideAccount", true);
        } else if (WeShopUserInfoView.getHideAccountFlag(this.view).equals("0")) {
            intent.putExtra("HideAccount", false);
        }
        // Uses request code 60234, as the other launches in this code do.
        WeShopUserInfoView.getActivity(this.view).startActivityForResult(intent, 60234);
    }
}
