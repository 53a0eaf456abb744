/*
 * Shows an alert on the person detail page's activity with the exception's message. It has a retry
 * button wired to PersonDetailRetryListener and a close button wired to
 * PersonDetailErrorFinishListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2715364.view.PersonDetailPageView;

final class PersonDetailErrorRunnable implements Runnable {
	final PersonDetailLoadRunnable loader;
	private Exception error;

	PersonDetailErrorRunnable(final PersonDetailLoadRunnable loader, final Exception error) {
		super();
		this.loader = loader;
		this.error = error;
	}

	@Override
	public final void run() {
		// Any failure while building or showing the dialog is only printed, so this posted
		// runnable does not throw on the UI thread.
		try {
			new AlertDialog.Builder(PersonDetailPageView.getActivity(this.loader.view)).setIcon(2130837662).setTitle(2131165224).setMessage(error.getMessage()).setPositiveButton(2131165223, new PersonDetailRetryListener(this)).setNegativeButton(2131165225, new PersonDetailErrorFinishListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
