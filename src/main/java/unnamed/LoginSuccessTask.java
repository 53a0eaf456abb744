/*
 * Posted after a successful phone login: shows the server's status message as a short toast, then
 * finishes the hosting activity so the login screen closes.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2715364.view.WeShopLoginView;

final class LoginSuccessTask implements Runnable {
	
	private LoginByPhoneTask task;
	private LoginResult loginResult;
	
	LoginSuccessTask(LoginByPhoneTask task, LoginResult loginResult) {
		this.task = task;
		this.loginResult = loginResult;
	}

	@Override
	public void run() {
		Toast.makeText(WeShopLoginView.getActivity(task.clickListener.loginView), loginResult.status.message, Toast.LENGTH_SHORT).show();
		WeShopLoginView.getActivity(task.clickListener.loginView).finish();
	}

}
