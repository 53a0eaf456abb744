package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopLoginView;

public final class LoginClickListener implements android.view.View.OnClickListener {
	
	final WeShopLoginView loginView;
	
	public LoginClickListener(WeShopLoginView loginView) {
		this.loginView = loginView;
	}
	
	@Override
	public void onClick(View v) {
		// Hides the keyboard first, then sends the login request on a background thread.
		WeShopLoginView.getInputMethodManager(loginView).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(loginView).getWindowToken(), 0);
		new Thread(new LoginByPhoneTask(this)).start();
	}

}
