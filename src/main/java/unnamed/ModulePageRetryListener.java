/*
 * Retry handler for the module page error dialog. It first shows the page's progress dialog, then
 * starts the page's load runnable on a new thread so the load does not block the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.view.ModulePageView;

final class ModulePageRetryListener implements DialogInterface.OnClickListener {
    private ModulePageErrorDialogRunnable errorDialogRunnable;
	ModulePageRetryListener(final ModulePageErrorDialogRunnable errorDialogRunnable) {
		super();
		this.errorDialogRunnable = errorDialogRunnable;
	}

	@Override
	public final void onClick(final DialogInterface di, final int i) {
        	ModulePageView.getProgressDialog(errorDialogRunnable.controller.modulePage).show();
        	new Thread(ModulePageView.getLoadRunnable(errorDialogRunnable.controller.modulePage)).start();
    }
}
