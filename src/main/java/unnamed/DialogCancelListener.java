/*
 * Dismisses the dialog when its button is clicked; the activity passed to the constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.BaseActivity;

public final class DialogCancelListener implements DialogInterface.OnClickListener{
	public DialogCancelListener(BaseActivity activity){
	
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which){
		dialog.dismiss();
	}
}
