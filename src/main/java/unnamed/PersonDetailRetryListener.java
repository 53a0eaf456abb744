/*
 * Retry button of the person detail error dialog. It starts the page's load runnable on a new
 * thread and then shows the progress dialog, which PersonDetailLoadRunnable dismisses on success
 * or on an exception.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.view.PersonDetailPageView;

final class PersonDetailRetryListener implements DialogInterface.OnClickListener {
	private PersonDetailErrorRunnable errorRunnable;

	PersonDetailRetryListener(final PersonDetailErrorRunnable errorRunnable) {
		super();
		this.errorRunnable = errorRunnable;
	}

	@Override
	public final void onClick(final DialogInterface di, final int i) {
		new Thread(PersonDetailPageView.getLoadRunnable(this.errorRunnable.loader.view)).start();
		PersonDetailPageView.getProgressDialog(this.errorRunnable.loader.view).show();
	}
}
