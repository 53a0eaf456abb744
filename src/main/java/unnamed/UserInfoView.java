package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2715364.UserInfoActivity;

public final class UserInfoView extends RelativeLayout
{

    final UserInfoActivity activity;

    public UserInfoView(UserInfoActivity userinfoactivity, Context context)
    {
        super(context);
        activity = userinfoactivity;
        inflate(context, 2130903064, this);
        userinfoactivity.setTitleText(getResources().getString(2131165349), null);
        SharedPreferences sharedpreferences = userinfoactivity.getSharedPreferences("login", 0);
        String s = sharedpreferences.getString("username", "");
        String s1 = sharedpreferences.getString("password", "");
        TextView textview = (TextView)findViewById(2131296347);
        textview.setText(userinfoactivity.getString(2131165350) + "\uff1a" + s);
        textview = (TextView)findViewById(2131296348);
        String s2 = "".equals(s1) ? userinfoactivity.getString(2131165403) : s1;
        textview.setText(userinfoactivity.getString(2131165352) + "\uff1a" + s2);
        textview = (TextView)findViewById(2131296349);
        String s3 = userinfoactivity.getSharedPreferences("login", 0).getString("loginstr", "");
        if(s3.equals(""))
            textview.setText(getResources().getString(2131165229));
        textview.setOnClickListener(new AccountClickListener(this, userinfoactivity, s3));
    }
}
