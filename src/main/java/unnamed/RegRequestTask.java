package unnamed;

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
            String s = username;
            String s1 = password;
            String s2 = phone;
            String s3 = email;
            String obj = (new StringBuilder(String.valueOf(AppConfig.getBaseUrl(regactivity, "")))).append("/passport/UserReg.").append(AppConfig.pageExtension).append("?").append("UserName=").append(URLEncoder.encode(s)).append(AppConfig.getCommonParams(regactivity)).toString();
            if(s2 != null && !s2.equals(""))
                obj = (new StringBuilder(String.valueOf(obj))).append("&UserPhone=").append(URLEncoder.encode(s2)).toString();
            if(s3 != null && !s3.equals(""))
                obj = (new StringBuilder(String.valueOf(obj))).append("&UserEmail=").append(URLEncoder.encode(s3)).toString();
            LoginResponse response = new LoginResponse(HttpClient.request(regactivity, obj, 0, "PassWord=" + URLEncoder.encode(s1)));
            if(response.result.success)
            {
                AppConfig.loginString = response.loginStr;
                SharedPreferences.Editor editor = form.form.activity.getSharedPreferences("login", 0).edit();
                editor.putString("loginstr", response.loginStr);
                editor.putString("username", username);
                editor.putString("password", "");
                editor.commit();
                form.form.activity.setResult(-1);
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
