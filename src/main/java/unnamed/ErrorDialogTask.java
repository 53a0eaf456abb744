/*
 * Posted to the list view's handler after a page load throws. It shows an alert with the
 * exception's message, a retry button and an exit button, and passes itself to both listeners so
 * they can reach the view.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2715364.view.CListView;

final class ErrorDialogTask implements Runnable {
	final ListPageLoadTask owner;
	private Exception error;

	ErrorDialogTask(ListPageLoadTask owner, Exception e) {
		this.owner = owner;
		this.error = e;
	}

	@Override
	public final void run() {
		// Exceptions raised while building or showing the dialog are caught and ignored.
		try {
			new AlertDialog.Builder(
					CListView.getActivity(this.owner.listView))
					.setIcon(2130837662)
					.setTitle(2131165224)
					.setMessage(this.error.getMessage())
					.setPositiveButton(2131165223,
							new ListRetryClickListener(this))
					.setNegativeButton(2131165225,
							new ListExitClickListener(this)).show();
			return;
		} catch (Exception e) {
		}

	}
}
