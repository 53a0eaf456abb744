package cn.zhui.client2715364;

import android.os.Bundle;

import unnamed.UserInfoView;

/**
 * Shows the stored account, with log out, or log in and register when there is none.
 */
public class UserInfoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showContent(new UserInfoView(this, this));
	}
}
