package cn.zhui.client2715364;

import android.os.Bundle;

import unnamed.RegFormView;

/**
 * Registers an account with user name, password and, if given, phone and email.
 */
public class RegActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showContent(new RegFormView(this, this));
	}
}
