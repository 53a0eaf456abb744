/*
 * Dialog click listener whose constructor ignores its argument and whose onClick does nothing, so
 * clicks have no effect beyond what the dialog itself does.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.ShareActivity;

public final class ShareDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    public ShareDialogListener(ShareActivity shareactivity)
    {
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
