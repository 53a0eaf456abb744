/*
 * Posted to the UI thread when logout fails or throws. It shows a short failure toast and
 * dismisses the progress dialog opened by LogoutConfirmListener, leaving the login state
 * unchanged.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2715364.OptionListActivity;

final class LogoutFailTask
    implements Runnable
{

    private LogoutTask parent;

    LogoutFailTask(LogoutTask logouttask)
    {
        parent = logouttask;
    }

    public final void run()
    {
        Toast.makeText(parent.parent.parent.owner.activity, parent.parent.parent.owner.activity.getString(2131165296), Toast.LENGTH_SHORT).show();
        OptionListActivity.getProgressDialog(parent.parent.parent.owner.activity).dismiss();
    }
}
