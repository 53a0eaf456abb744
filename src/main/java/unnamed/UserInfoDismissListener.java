/*
 * Closes its dialog when pressed. The view passed to the constructor is never kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.view.WeShopUserInfoView;

/**
 * Dialog button handler that only closes its dialog.
 */
public final class UserInfoDismissListener implements DialogInterface.OnClickListener {
    public UserInfoDismissListener(WeShopUserInfoView weShopUserInfoView) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
