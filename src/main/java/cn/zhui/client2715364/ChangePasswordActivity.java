/*
 * Puts the password-change form on the shared base screen; getHandler gives code outside the class
 * the inherited main-looper handler for posting to the UI thread.
 */
package cn.zhui.client2715364;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordLayout;

/**
 * Changes the account's password.
 */
public class ChangePasswordActivity extends BaseActivity {
	public static Handler getHandler(ChangePasswordActivity activity) {
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showContent(new ChangePasswordLayout(this, this));
	}
}
