/*
 * Posted after a refused phone login: shows the server's status message as a short toast and
 * leaves the login screen open for another try.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2715364.view.WeShopLoginView;

final class LoginFailureTask implements Runnable {
	
	private LoginByPhoneTask task;
	private LoginResult loginResult;
	
	LoginFailureTask(LoginByPhoneTask task, LoginResult loginResult) {
		this.task = task;
		this.loginResult = loginResult;
	}

	@Override
	public void run() {
		Toast.makeText(WeShopLoginView.getActivity(task.clickListener.loginView), loginResult.status.message, Toast.LENGTH_SHORT).show();		
	}

}
