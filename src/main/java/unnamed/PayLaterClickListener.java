/*
 * On click it asks for confirmation in an AlertDialog. The positive button runs
 * PayConfirmListener, and the negative button has no listener, so it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2715364.WeShopPayActivity;

public final class PayLaterClickListener implements View.OnClickListener{
	final WeShopPayActivity activity;
	
	public PayLaterClickListener(WeShopPayActivity activity){
        this.activity = activity;
	}
	
	public final void onClick(View view){
		
        (new AlertDialog.Builder(activity)).setIcon(2130837662).setTitle(2131165224).setMessage(2131165382).setPositiveButton(2131165221, new PayConfirmListener(this)).setNegativeButton(2131165222, null).show();
	}
}
