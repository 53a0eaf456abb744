/*
 * Dialog button handler whose only action is to dismiss the dialog; the list view passed in is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.view.CListView;

public final class DismissClickListener implements DialogInterface.OnClickListener {
	public DismissClickListener(CListView cListView) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
