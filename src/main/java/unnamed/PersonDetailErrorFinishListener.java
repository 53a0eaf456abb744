/*
 * Negative-button handler of the person detail error dialog. It finishes the activity of the page
 * reached through the error runnable's loader, whichever button index is passed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.view.PersonDetailPageView;

final class PersonDetailErrorFinishListener implements DialogInterface.OnClickListener {
	private PersonDetailErrorRunnable errorRunnable;

	PersonDetailErrorFinishListener(final PersonDetailErrorRunnable errorRunnable) {
		super();
		this.errorRunnable = errorRunnable;
	}

	@Override
	public final void onClick(final DialogInterface di, final int i) {
		PersonDetailPageView.getActivity(this.errorRunnable.loader.view).finish();
	}
}
