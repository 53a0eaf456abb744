/*
 * Posted to the UI thread after the server confirms logout. It clears the global logged-in flag
 * and returns result code 10099 with the activity's fromUserInfo value as the isFromUserInfo
 * extra. It then shows a success toast, finishes the activity and dismisses the progress dialog.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client2715364.MyApplication;
import cn.zhui.client2715364.OptionListActivity;

final class LogoutSuccessTask
    implements Runnable
{

    private LogoutTask parent;

    LogoutSuccessTask(LogoutTask logouttask)
    {
        parent = logouttask;
    }

    public final void run()
    {
        MyApplication.weshopLoggedIn = false;
        Intent intent = new Intent();
        intent.putExtra("isFromUserInfo", parent.parent.parent.owner.activity.fromUserInfo);
        parent.parent.parent.owner.activity.setResult(10099, intent);
        Toast.makeText(parent.parent.parent.owner.activity, parent.parent.parent.owner.activity.getString(2131165295), Toast.LENGTH_SHORT).show();
        parent.parent.parent.owner.activity.finish();
        OptionListActivity.getProgressDialog(parent.parent.parent.owner.activity).dismiss();
    }
}
