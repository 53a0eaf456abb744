/*
 * Dialog button handler that only dismisses the dialog it was clicked in; the view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.view.WeShopOrderSubmitView;

public final class DialogDismissListener
  implements DialogInterface.OnClickListener
{
  public DialogDismissListener(WeShopOrderSubmitView view)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
