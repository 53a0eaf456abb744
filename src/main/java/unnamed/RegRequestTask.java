package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import cn.zhui.client2715364.RegActivity;

import java.net.URLEncoder;

final class RegRequestTask
    implements Runnable
{

    private RegSubmitListener form;
    private String username;
    private String password;
    private String phone;
    private String email;

    RegRequestTask(RegSubmitListener regsubmitlistener, String s, String s1, String s2, String s3)
    {
        form = regsubmitlistener;
        username = s;
        password = s1;
        phone = s2;
        email = s3;
    }

    public final void run()
    {
        try
        {
            RegActivity regactivity = form.form.activity;
            String url = AppConfig.getBaseUrl(regactivity, "") + "/passport/UserReg." + AppConfig.pageExtension + "?UserName=" + URLEncoder.encode(username) + AppConfig.getCommonParams(regactivity);
            if(phone != null && !phone.equals(""))
                url = url + "&UserPhone=" + URLEncoder.encode(phone);
            if(email != null && !email.equals(""))
                url = url + "&UserEmail=" + URLEncoder.encode(email);
            LoginResponse response = new LoginResponse(HttpClient.request(regactivity, url, 0, "PassWord=" + URLEncoder.encode(password)));
            if(response.result.success)
            {
                AppConfig.loginString = response.loginStr;
                SharedPreferences.Editor editor = form.form.activity.getSharedPreferences("login", Activity.MODE_PRIVATE).edit();
                editor.putString("loginstr", response.loginStr);
                editor.putString("username", username);
                editor.putString("password", "");
                editor.commit();
                form.form.activity.setResult(Activity.RESULT_OK);
                form.form.activity.finish();
            } else
            {
                ActionDispatcher.showError(regactivity, response.result.message, response.result);
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            ActionDispatcher.showError(form.form.activity, exception.toString(), null);
        }
    }
}
