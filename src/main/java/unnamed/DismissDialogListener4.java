package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.view.WeShopShopHomeView;

/**
 * Dialog button handler that only dismisses the dialog. The view argument is ignored.
 */
public final class DismissDialogListener4 implements DialogInterface.OnClickListener
{
    public DismissDialogListener4(WeShopShopHomeView paramWeShopShopHomeView)
    {
    }

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        paramDialogInterface.dismiss();
    }
}
