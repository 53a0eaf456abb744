/*
 * Sends the registration request on a background thread. The URL carries the encoded username, the
 * common parameters and the optional phone and email. The encoded password goes in the separate
 * string argument rather than in the URL. On success it stores the returned login string, saves
 * the username with an empty password, and finishes with RESULT_OK; otherwise it shows the
 * server's error.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import cn.zhui.client2715364.RegActivity;

import java.net.URLEncoder;

final class RegRequestTask
    implements Runnable
{

    private RegSubmitListener listener;
    private String username;
    private String password;
    private String phone;
    private String email;

    RegRequestTask(RegSubmitListener listener, String username, String password, String phone, String email)
    {
        this.listener = listener;
        this.username = username;
        this.password = password;
        this.phone = phone;
        this.email = email;
    }

    public final void run()
    {
        try
        {
            RegActivity activity = listener.form.activity;
            String url = AppConfig.getBaseUrl(activity, "") + "/passport/UserReg." + AppConfig.pageExtension + "?UserName=" + URLEncoder.encode(username) + AppConfig.getCommonParams(activity);
            // A null or empty phone or email is left out of the URL entirely.
            if(phone != null && !phone.equals(""))
                url = url + "&UserPhone=" + URLEncoder.encode(phone);
            if(email != null && !email.equals(""))
                url = url + "&UserEmail=" + URLEncoder.encode(email);
            LoginResponse response = new LoginResponse(HttpClient.request(activity, url, 0, "PassWord=" + URLEncoder.encode(password)));
            if(response.result.success)
            {
                // The login string is kept both in the shared AppConfig field and in the "login"
                // preferences that UserInfoView reads later.
                AppConfig.loginString = response.loginStr;
                SharedPreferences.Editor editor = listener.form.activity.getSharedPreferences("login", Activity.MODE_PRIVATE).edit();
                editor.putString("loginstr", response.loginStr);
                editor.putString("username", username);
                // The password is saved as an empty string, so UserInfoView shows its placeholder
                // text instead of a password.
                editor.putString("password", "");
                editor.commit();
                listener.form.activity.setResult(Activity.RESULT_OK);
                listener.form.activity.finish();
            } else
            {
                ActionDispatcher.showError(activity, response.result.message, response.result);
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            // Exceptions are reported through showError with the exception text and no result
            // object.
            ActionDispatcher.showError(listener.form.activity, exception.toString(), null);
        }
    }
}
