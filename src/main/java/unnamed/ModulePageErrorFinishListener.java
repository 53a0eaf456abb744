/*
 * Dialog button handler that finishes the module page's host activity, which it reaches through
 * the error dialog runnable's controller. The clicked button index is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.view.ModulePageView;

final class ModulePageErrorFinishListener implements DialogInterface.OnClickListener {
    private ModulePageErrorDialogRunnable errorDialogRunnable;
	ModulePageErrorFinishListener(final ModulePageErrorDialogRunnable errorDialogRunnable) {
		super();
		this.errorDialogRunnable = errorDialogRunnable;
	}

    @Override
    public final void onClick(final DialogInterface di, final int i) {
    	ModulePageView.getHostActivity(errorDialogRunnable.controller.modulePage).finish();
    }
}
