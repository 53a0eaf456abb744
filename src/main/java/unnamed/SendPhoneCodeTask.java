/*
 * Requests, in the background, a login code for the phone number in the input field, and parses
 * only the response's StatusInfo element. A refusal is posted to the main view as a message. A
 * success posts nothing, so the running countdown is the only feedback.
 */
package unnamed;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.view.WeShopLoginView;

import java.net.URLEncoder;

final class SendPhoneCodeTask implements Runnable {
	
	final LoginSendCodeClickListener listener;
	
	SendPhoneCodeTask(LoginSendCodeClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			BaseActivity activity = WeShopLoginView.getActivity(listener.loginView);
			String phone = WeShopLoginView.getPhoneInput(listener.loginView).getText().toString();
			String url = AppConfig.getBaseUrl(activity, "") + "/weshop/login/WsUserLoginSendPhoneCode."+AppConfig.pageExtension+"?phone="+URLEncoder.encode(phone)+AppConfig.getCommonParams(activity);
			HtmlResult response = new HtmlResult(HttpClient.request(activity, url, 0, true, false).getElement("StatusInfo"));
			if(response.success==false) {
				WeShopLoginView.getMainView(listener.loginView).post(new ShowSendCodeResultTask(this, response));
			}
		} catch (Exception e) {
			// Network or parse errors show as the other requests' errors do.
			e.printStackTrace();
			ActionDispatcher.showError(WeShopLoginView.getActivity(listener.loginView), e.toString(), null);
		}

	}

}
