/*
 * Validates the phone field before asking for a login code. An empty field or a length other than
 * 11 shows a long toast. Otherwise the code request starts on its own thread and a 60-second
 * countdown begins on the send button.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2715364.R;
import cn.zhui.client2715364.view.WeShopLoginView;

public final class LoginSendCodeClickListener implements View.OnClickListener {
	
	final WeShopLoginView loginView;
	
	public LoginSendCodeClickListener(WeShopLoginView loginView) {
		this.loginView = loginView;
	}

	@Override
	public void onClick(View v) {
		if(WeShopLoginView.getPhoneInput(loginView).getText().length()==0) {
			Toast.makeText(WeShopLoginView.getActivity(loginView), R.string.invalid_empty, Toast.LENGTH_LONG).show();
		}
		else if(WeShopLoginView.getPhoneInput(loginView).getText().length()!=11) {
			Toast.makeText(WeShopLoginView.getActivity(loginView), R.string.invalid_phone_number, Toast.LENGTH_LONG).show();
		}
		else {
			new Thread(new SendPhoneCodeTask(this)).start();
			// On the pool: on the serial executor the countdown would hold every other task for a minute.
			new SendCodeCountdownTask(loginView).executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR, 60);
		}
		
	}

}
