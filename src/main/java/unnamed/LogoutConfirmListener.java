/*
 * Handles confirmation of logout. It shows the activity's progress dialog on the UI thread, then
 * runs LogoutTask on a new thread, so the network request does not block the UI.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.OptionListActivity;

final class LogoutConfirmListener
    implements android.content.DialogInterface.OnClickListener
{

    final LogoutOptionListener parent;

    LogoutConfirmListener(LogoutOptionListener option)
    {
        parent = option;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        OptionListActivity.getProgressDialog(parent.owner.activity).show();
        (new Thread(new LogoutTask(this))).start();
    }
}
