/*
 * A dialog button handler that only dismisses the dialog. The shop home view given to the
 * constructor is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.view.WeShopShopHomeView;

public final class ShopHomeDismissListener implements DialogInterface.OnClickListener
{
    public ShopHomeDismissListener(WeShopShopHomeView paramWeShopShopHomeView)
    {
    }

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        paramDialogInterface.dismiss();
    }
}
