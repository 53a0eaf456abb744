/*
 * Account info view that inflates its layout, sets the title and fills three text views from the
 * "login" preferences. The first shows the username. The second shows the stored password, or a
 * placeholder string when it is empty. The third switches to a login prompt when no login string
 * is stored. It always gets an AccountClickListener carrying the login string read here.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2715364.UserInfoActivity;

public final class UserInfoView extends RelativeLayout
{

    final UserInfoActivity activity;

    public UserInfoView(UserInfoActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
        inflate(context, 2130903064, this);
        activity.setTitleText(getResources().getString(2131165349), null);
        SharedPreferences prefs = activity.getSharedPreferences("login", 0);
        String username = prefs.getString("username", "");
        String password = prefs.getString("password", "");
        TextView textview = (TextView)findViewById(2131296347);
        // Each line joins its label and value with a full-width colon character.
        textview.setText(activity.getString(2131165350) + "\uff1a" + username);
        textview = (TextView)findViewById(2131296348);
        String shownPassword = "".equals(password) ? activity.getString(2131165403) : password;
        textview.setText(activity.getString(2131165352) + "\uff1a" + shownPassword);
        textview = (TextView)findViewById(2131296349);
        // The login string read here fixes which dialog AccountClickListener opens for as long as
        // this view exists.
        String loginStr = activity.getSharedPreferences("login", 0).getString("loginstr", "");
        if(loginStr.equals(""))
            textview.setText(getResources().getString(2131165229));
        textview.setOnClickListener(new AccountClickListener(this, activity, loginStr));
    }
}
