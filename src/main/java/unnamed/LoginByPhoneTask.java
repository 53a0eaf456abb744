/*
 * Logs in in the background with a phone number and the code sent to it. It reads both input
 * fields and requests the login page with them URL-encoded. Depending on the parsed status, it
 * posts either LoginSuccessTask or LoginFailureTask to the main view.
 */
package unnamed;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.MyApplication;
import cn.zhui.client2715364.view.WeShopLoginView;

import java.net.URLEncoder;

final class LoginByPhoneTask implements Runnable {
	
	final LoginClickListener clickListener;
	
	LoginByPhoneTask(LoginClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void run() {
		try {
			BaseActivity activity = WeShopLoginView.getActivity(clickListener.loginView);
			String phone = WeShopLoginView.getPhoneInput(clickListener.loginView).getText().toString();
			String phoneCode = WeShopLoginView.getCodeInput(clickListener.loginView).getText().toString();
			// Both inputs are URL-encoded so characters such as '&' or spaces cannot break the
			// query string.
			String url = AppConfig.getBaseUrl(activity, "") + "/weshop/login/WsUserLoginByPhone."+AppConfig.pageExtension+"?phone="+URLEncoder.encode(phone)+"&code="+URLEncoder.encode(phoneCode)+AppConfig.getCommonParams(activity);
			LoginResult loginResult = new LoginResult(HttpClient.request(activity, url, 0, true, false));
			if(loginResult.status.success) {
				// The token is stored in the shared static before the success task is posted, so
				// code that runs after the login screen closes can already read it.
				MyApplication.userToken = loginResult.token;
				WeShopLoginView.getMainView(clickListener.loginView).post(new LoginSuccessTask(this, loginResult));
			}
			else {
				WeShopLoginView.getMainView(clickListener.loginView).post(new LoginFailureTask(this, loginResult));
			}
		} catch (Exception e) {
			// Network or parse errors show as the other requests' errors do.
			e.printStackTrace();
			ActionDispatcher.showError(WeShopLoginView.getActivity(clickListener.loginView), e.toString(), null);
		}

	}

}
