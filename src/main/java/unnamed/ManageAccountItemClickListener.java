/*
 * Opens an account screen for the tapped row of the manage-account list: rows 0 to 3 lead to the
 * change-username, change-password, login and user-info activities. Every intent carries the extra
 * isExtends set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2715364.ChangePasswordActivity;
import cn.zhui.client2715364.ChangeUsernameActivity;
import cn.zhui.client2715364.LoginActivity;
import cn.zhui.client2715364.ManageAccountActivity;
import cn.zhui.client2715364.UserInfoActivity;

// 设置ListView的选项监听器
final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener {

	private ManageAccountLayout layout;

	/**
	 * The activity argument is unused; layout.activity is both the intent's context and the caller
	 * of startActivity.
	 */
	ManageAccountItemClickListener(
			final ManageAccountLayout layout,
			final ManageAccountActivity activity) {
		this.layout = layout;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		final Intent intent = new Intent();
		// Positions follow the order of the four labels given to the adapter in
		// ManageAccountLayout, so reordering one without the other opens the wrong screen.
		switch (position) {
			// 修改用户名
			case 0:
				intent.setClass(layout.activity, ChangeUsernameActivity.class);
				break;
			// 修改密码
			case 1:
				intent.setClass(layout.activity, ChangePasswordActivity.class);
				break;
			// 登录
			case 2:
				intent.setClass(layout.activity, LoginActivity.class);
				break;
			// 用户信息
			case 3:
				intent.setClass(layout.activity, UserInfoActivity.class);
				break;
		}
		intent.putExtra("isExtends", true);
		layout.activity.startActivity(intent);
	}
}
