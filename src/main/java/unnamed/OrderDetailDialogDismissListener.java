/*
 * Closes the dialog whichever button is pressed; the page argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.view.WeShopOrderDetailPage;

public final class OrderDetailDialogDismissListener implements DialogInterface.OnClickListener {
    public OrderDetailDialogDismissListener(WeShopOrderDetailPage page) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
