/*
 * Dialog click handler that does nothing; the activity passed to the constructor is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.BaseActivity;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
	public NoOpClickListener(final BaseActivity activity) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		return;
	}
}
