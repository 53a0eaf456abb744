/*
 * Puts the user-name form on the shared base screen; getHandler gives code outside the class the
 * inherited main-looper handler for posting to the UI thread.
 */
package cn.zhui.client2715364;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangeUsernameLayout;

/**
 * Changes the account's user name.
 */
public class ChangeUsernameActivity extends BaseActivity {
	public static Handler getHandler(ChangeUsernameActivity activity) {
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showContent(new ChangeUsernameLayout(this, this));
	}
}
