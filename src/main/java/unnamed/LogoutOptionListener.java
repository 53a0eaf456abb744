/*
 * Opens a confirmation dialog on the adapter's activity. Only OK hands over to
 * LogoutConfirmListener, which receives this listener and through it the adapter; Cancel has no
 * listener and just closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2715364.R;

/**
 * Option menu row of type 7: asks before logging out of the shop.
 */
final class LogoutOptionListener implements View.OnClickListener {
	final OptionListAdapter owner;

	LogoutOptionListener(OptionListAdapter owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		new AlertDialog.Builder(owner.activity).setIcon(R.drawable.ic_dialog_info).setTitle(R.string.title_notice)
				.setMessage(R.string.message_shop_logout).setPositiveButton(R.string.ok, new LogoutConfirmListener(this))
				.setNegativeButton(R.string.cancel, null).show();
	}
}
