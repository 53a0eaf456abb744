/*
 * Performs a username and password login on a worker thread and parses the reply into a
 * LoginResponse. On success it stores the login string in AppConfig and in the "login" preferences
 * along with the username, reports RESULT_OK and closes the screen; on failure it posts the
 * response to the handler, and exceptions are posted as errors.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import cn.zhui.client2715364.LoginActivity;

import java.net.URLEncoder;

final class LoginRunnable implements Runnable {

	final LoginClickListener clickListener;
	/**
	 * LoginClickListener trims both values and checks they are non-empty before creating this
	 * runnable.
	 */
	private String username;
	private String password;

	LoginRunnable(final LoginClickListener clickListener, final String username, final String password) {
		this.clickListener = clickListener;
		this.username = username;
		this.password = password;
	}

	@Override
	public final void run() {
		try {
			final LoginActivity activ = clickListener.layout.activity;
			// The username travels in the query as u, while the password is sent only in the POST
			// body as p.
			final String url = AppConfig.getBaseUrl(activ, "") + "/passport/UserLogin." + AppConfig.pageExtension + "?u=" + URLEncoder.encode(username)
					+ AppConfig.getCommonParams(activ);
			// 获取返回的登录信息，判断是否登陆成功，成功则保存
			final LoginResponse loginResponse = new LoginResponse(HttpClient.request(activ, url, 0, "p=" + URLEncoder.encode(password)));
			if (loginResponse.result.success) { // 成功
				AppConfig.loginString = loginResponse.loginStr;
				SharedPreferences.Editor reset = clickListener.layout.activity.getSharedPreferences("login", Activity.MODE_PRIVATE).edit();
				reset.putString("loginstr", loginResponse.loginStr);
				reset.putString("username", this.username);
				// An empty password is stored, so after login only the login string and username
				// remain saved.
				reset.putString("password", "");
				reset.commit();
				// setResult comes before finish so the caller receives RESULT_OK when this screen
				// closes.
				clickListener.layout.activity.setResult(Activity.RESULT_OK);
				clickListener.layout.activity.finish();
			} else { // 失败
				// Unlike the change screens, a message is shown only on failure; a successful
				// login closes silently.
				LoginActivity.getHandler(clickListener.layout.activity)
						.post(new LoginFailRunnable(this, loginResponse)); // 弹出提示框
			}
		} catch (final Exception e) {
			// Any exception, including network or parse errors, is shown on the UI thread through
			// the handler.
			LoginActivity.getHandler(clickListener.layout.activity)
					.post(new LoginErrorRunnable(this, e));
		}
	}
}
