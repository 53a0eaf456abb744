/*
 * Dialog button listener that only dismisses the dialog it belongs to; the view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.view.WeShopMessageLastListView;

public final class MessageLastDialogDismissListener
  implements DialogInterface.OnClickListener
{
  public MessageLastDialogDismissListener(WeShopMessageLastListView paramWeShopMessageLastListView)
  {
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
