/*
 * Error-dialog button that finishes the activity hosting the list. It reaches the list through the
 * error task and its owning load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.view.CListView;

final class ListExitClickListener implements DialogInterface.OnClickListener {
	private ErrorDialogTask owner;

	ListExitClickListener(ErrorDialogTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Closes the host activity instead of retrying.
		CListView.getActivity(this.owner.owner.listView).finish();
	}
}
