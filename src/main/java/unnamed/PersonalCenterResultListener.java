/*
 * Reacts to results with request code 60234. When a feed or product tap has set the pending-login
 * flag, it clears the flag and starts FetchDataTask on a new thread, so each tap triggers at most
 * one refetch. The result code and data are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2715364.view.WeShopPersonalCenterView;

public final class PersonalCenterResultListener implements ActivityResultListener {
    final WeShopPersonalCenterView view;

    public PersonalCenterResultListener(WeShopPersonalCenterView view) {
	this.view = view;
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
	if (requestCode == 60234) {
	    if (this.view.isPendingLogin(this.view)) {
		this.view.setPendingLogin(this.view, false);
		new Thread(new FetchDataTask(this)).start();
	    }
	}
    }
}
