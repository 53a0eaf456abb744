/*
 * Shows an alert on the module page's host activity carrying the load exception's message. Its
 * positive button retries through ModulePageRetryListener, and its negative button closes the
 * activity via ModulePageErrorFinishListener. The controller field is package-visible so those
 * listeners can reach the page.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2715364.view.ModulePageView;

final class ModulePageErrorDialogRunnable implements Runnable {
	final ModuleContentLoadRunnable controller;
	private Exception error;
	
    ModulePageErrorDialogRunnable(final ModuleContentLoadRunnable controller, final Exception error) {
    	this.controller = controller;
    	this.error = error;
    }

    @Override
    public final void run() {
		new AlertDialog.Builder(ModulePageView.getHostActivity(controller.modulePage))
				.setIcon(2130837662)
		        .setTitle(2131165224)
		        .setMessage(error.getMessage())
		        .setPositiveButton(2131165223, new ModulePageRetryListener(this))
		        .setNegativeButton(2131165272, new ModulePageErrorFinishListener(this))
		        .show();
    }
}
