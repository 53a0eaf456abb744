/*
 * Closes the progress dialog of the personal-center view, which it reaches through its
 * PersonalCenterLoader owner.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopPersonalCenterView;

final class DismissDialogTask implements Runnable {
	private PersonalCenterLoader owner;
	
	DismissDialogTask(PersonalCenterLoader owner){
		this.owner = owner;
	}
	
	public final void run() {
		WeShopPersonalCenterView.getProgressDialog(this.owner.view).dismiss();
	}
}
