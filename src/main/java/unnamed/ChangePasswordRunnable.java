/*
 * Submits a password change from a worker thread: reads both fields, builds the UserPswEdit URL
 * from AppConfig, sends the form through HttpClient and parses the reply into a BindResult. The
 * reply's message is posted to the activity's handler whether or not the change succeeded, and any
 * exception is posted there as an error instead.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import cn.zhui.client2715364.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordRunnable implements Runnable {

	final ChangePasswordClickListener clickListener;

	ChangePasswordRunnable(final ChangePasswordClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void run() {
		try {
			final String oldpassword = clickListener.oldPasswordField.getText().toString();
			final String newpassword = clickListener.newPasswordField.getText().toString();
			final ChangePasswordActivity activ = clickListener.layout.activity;
			// The common params follow the question mark directly, giving base +
			// /passport/UserPswEdit.<pageExtension>?<common params>.
			final String url = AppConfig.getBaseUrl(activ, "") + "/passport/UserPswEdit." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(activ);
			// The passwords are posted, never put in the URL
			final String form = "OldPassWord=" + URLEncoder.encode(oldpassword) + "&NewPassWord=" + URLEncoder.encode(newpassword);
			// 判断是否修改成功，成功则清除保存的密码
			final BindResult bindRequest = new BindResult(HttpClient.request(activ, url, 0, form));
			final String info = bindRequest.result.message;
			ChangePasswordActivity.getHandler(clickListener.layout.activity).post(new PasswordMessageRunnable(this, info)); // 弹出提示框
			if (bindRequest.result.success) {
				// Only the saved password under the "login" preferences is blanked; the stored
				// username and login string stay as they were.
				SharedPreferences.Editor reset = clickListener.layout.activity.getSharedPreferences("login", Activity.MODE_PRIVATE).edit();
				reset.putString("password", "");
				reset.commit();
				// The message runnable is posted before finish(), so it is already queued when the
				// screen closes.
				clickListener.layout.activity.finish();
			}
		} catch (final Exception e) {
			// Network, parse and field-read failures all land here and are handed to the handler,
			// since views may only be touched on the UI thread.
			ChangePasswordActivity.getHandler(clickListener.layout.activity)
					.post(new PasswordErrorRunnable(this, e));
		}
	}
}
