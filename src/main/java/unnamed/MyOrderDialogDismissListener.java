/*
 * A dialog button handler that only closes the dialog; the order view passed in is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.view.WeShopMyOrderView;

public final class MyOrderDialogDismissListener
  implements DialogInterface.OnClickListener
{
  public MyOrderDialogDismissListener(WeShopMyOrderView view)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
