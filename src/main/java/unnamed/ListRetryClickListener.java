/*
 * Retry button of the error dialog: starts the list view's load task again on a new thread,
 * reaching the view through the dialog task's owner.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.view.CListView;

final class ListRetryClickListener implements DialogInterface.OnClickListener {
	private ErrorDialogTask owner;

	ListRetryClickListener(ErrorDialogTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new Thread(CListView.getLoadTask(this.owner.owner.listView))
				.start();
	}
}
