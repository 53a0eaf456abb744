/*
 * Dialog button handler that does nothing on click; the login view passed to the constructor is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.view.WeShopLoginView;

public final class NoopDialogClickListener implements android.content.DialogInterface.OnClickListener {
	
	public NoopDialogClickListener(WeShopLoginView loginView) {}

	@Override
	public void onClick(DialogInterface dialog, int which) {		
		//DO NOTHING
	}

}
