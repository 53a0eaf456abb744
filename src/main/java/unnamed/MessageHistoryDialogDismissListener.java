/*
 * Dialog button listener that only dismisses the dialog it belongs to; the history view passed to
 * the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.view.WeShopMessageHistroyListView;

public final class MessageHistoryDialogDismissListener
  implements DialogInterface.OnClickListener
{
  public MessageHistoryDialogDismissListener(WeShopMessageHistroyListView paramWeShopMessageHistroyListView)
  {
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
