package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.view.WeShopUserInfoView;

/**
 * Dialog button handler that only closes its dialog.
 */
public final class DismissDialogListener5 implements DialogInterface.OnClickListener {
    public DismissDialogListener5(WeShopUserInfoView weShopUserInfoView) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
