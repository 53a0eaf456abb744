package cn.zhui.client2715364;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginLayout;

/**
 * Logs in with user name and password, and returns RESULT_OK when that worked.
 */
public class LoginActivity extends BaseActivity {
	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showContent(new LoginLayout(this, this));
	}
}
