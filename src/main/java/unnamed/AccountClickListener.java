/*
 * Opens an account dialog whose buttons depend on the login string captured at construction. A
 * non-empty string offers logout or cancel. An empty string offers login, register or cancel. Each
 * button listener it creates receives this instance, so it can reach the view and its activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2715364.UserInfoActivity;

final class AccountClickListener
    implements android.view.View.OnClickListener
{

    final UserInfoView view;
    /**
     * Read once when the listener is built, so later changes to the stored login string do not
     * affect which dialog appears.
     */
    private String loginStr;

    AccountClickListener(UserInfoView view, UserInfoActivity activity, String loginStr)
    {
        this.view = view;
        this.loginStr = loginStr;
    }

    public final void onClick(View v)
    {
        // Requires a non-null string; UserInfoView passes the "loginstr" preference read with a
        // default of "".
        if(!loginStr.equals(""))
        {
            (new AlertDialog.Builder(view.activity)).setIcon(2130837662).setTitle(2131165224).setMessage(2131165375).setPositiveButton(2131165221, new LogoutClickListener(this)).setNegativeButton(2131165222, new LogoutCancelListener(this)).show();
            return;
        } else
        {
            (new AlertDialog.Builder(view.activity)).setIcon(2130837662).setTitle(2131165224).setMessage(view.activity.getString(2131165678)).setPositiveButton(2131165228, new AccountLoginClickListener(this)).setNeutralButton(2131165264, new RegisterClickListener(this)).setNegativeButton(2131165265, new LoginCancelListener(this)).show();
            return;
        }
    }
}
