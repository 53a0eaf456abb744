/*
 * Dialog button handler that only dismisses its dialog; the cart view passed to the constructor is
 * not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.view.WeShopCartView;

public final class DismissDialogListener
  implements DialogInterface.OnClickListener
{

    public DismissDialogListener(WeShopCartView cartView)
    {
    }
    public final void onClick(DialogInterface dialog, int which)
    {
      dialog.dismiss();
    }
  }
