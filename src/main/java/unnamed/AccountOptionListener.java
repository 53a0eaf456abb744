/*
 * Reads the stored username and shows it in a dialog whose positive button hands off to
 * ManageAccountListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2715364.R;

/**
 * Option menu row of type 5: shows the stored account and offers to manage it.
 */
final class AccountOptionListener implements View.OnClickListener {
	final OptionListAdapter owner;

	AccountOptionListener(OptionListAdapter owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		// Read from the "login" preferences in private mode (0); when no username is stored, the
		// default value is shown.
		String username = owner.activity.getSharedPreferences("login", 0).getString("username", "");
		new AlertDialog.Builder(owner.activity).setIcon(R.drawable.ic_dialog_info).setTitle(R.string.keyword_account)
				.setMessage(owner.activity.getString(R.string.label_username) + "：" + username)
				.setPositiveButton(R.string.title_manage_account, new ManageAccountListener(this))
				.setNegativeButton(R.string.cancel, null).show();
	}
}
