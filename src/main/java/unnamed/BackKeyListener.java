/*
 * Closes a dialog and finishes its host AlertDialogActivity when the back key arrives.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.zhui.client2715364.component.AlertDialogActivity;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
	private AlertDialogActivity activity;
	
	public BackKeyListener(AlertDialogActivity activity){
		this.activity = activity;
	}
	
	/**
	 * The event action is not checked, so both the down and the up event of one back press reach
	 * dismiss and finish; every key returns true, so the dialog's own key handling is skipped.
	 */
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialog.dismiss();
			this.activity.finish();
		}
		
    	return true;
	}
}
