/*
 * Submits a username change from a worker thread and parses the reply into a LoginResponse. The
 * reply's message is posted to the activity's handler in every non-exception case; on success the
 * new login string and username replace the stored ones, both in AppConfig and in the "login"
 * preferences, and the screen closes. Exceptions are posted to the handler as errors.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import cn.zhui.client2715364.ChangeUsernameActivity;

import java.net.URLEncoder;

final class ChangeUsernameRunnable implements Runnable {

	final ChangeUsernameClickListener clickListener;

	ChangeUsernameRunnable(final ChangeUsernameClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void run() {
		try {
			final String password = clickListener.passwordField.getText().toString();
			final String newusername = clickListener.newUsernameField.getText().toString();
			final ChangeUsernameActivity activ = clickListener.layout.activity;
			// The new username is URL-encoded into the query string, while the password goes only
			// in the POST body built on the next call.
			final String url =  AppConfig.getBaseUrl(activ, "") + "/passport/UserNameEdit." + AppConfig.pageExtension + "?NewUserName=" + URLEncoder.encode(newusername)
					+ AppConfig.getCommonParams(activ);
			// 获取返回的登录信息，判断是否修改成功，成功则保存
			final LoginResponse loginResponse = new LoginResponse(HttpClient.request(activ, url, 0, "PassWord=" + URLEncoder.encode(password)));
			final String info = loginResponse.result.message;
			ChangeUsernameActivity.getHandler(clickListener.layout.activity).post(new UsernameMessageRunnable(this, info)); // 弹出提示框
			if (loginResponse.result.success) {
				// Updating AppConfig.loginString keeps later requests in this process in step with
				// the value saved to preferences below.
				AppConfig.loginString = loginResponse.loginStr;
				SharedPreferences.Editor reset = clickListener.layout.activity.getSharedPreferences("login", Activity.MODE_PRIVATE).edit();
				reset.putString("loginstr", loginResponse.loginStr);
				// The raw field text is saved as the username, exactly as typed.
				reset.putString("username", newusername);
				reset.commit();
				// finish() runs after the message is posted, so the prompt is already queued.
				clickListener.layout.activity.finish();
			}
		} catch (final Exception e) {
			ChangeUsernameActivity.getHandler(clickListener.layout.activity)
					.post(new UsernameErrorRunnable(this, e));
		}
	}
}
