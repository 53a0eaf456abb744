/*
 * Dialog button handler that dismisses the dialog whichever button was pressed; the logistic view
 * passed to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.view.WeShopLogisticView;

public final class DismissDialogClickListener implements android.content.DialogInterface.OnClickListener {
	
	public DismissDialogClickListener(WeShopLogisticView logisticView) {}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		
	}


}
