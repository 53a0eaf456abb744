/*
 * A dialog button handler that only closes the dialog; the cart view passed in is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.view.WeShopOrderCartView;

public final class CartDismissListener
  implements DialogInterface.OnClickListener
{
  public CartDismissListener(WeShopOrderCartView view)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
