/*
 * Shows the account-management screen by handing a ManageAccountLayout this activity twice, as
 * context and as owner.
 */
package cn.zhui.client2715364;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountLayout;

/**
 * The account screens in a list.
 */
public class ManageAccountActivity extends BaseActivity {
	/**
	 * Public and never assigned in this class, so it is null until code outside sets it.
	 */
	public ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showContent(new ManageAccountLayout(this, this));
	}
}
