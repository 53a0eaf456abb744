/*
 * Shows the refusal message from a send-code request through the login view's message display,
 * reaching the view through the originating task's listener.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopLoginView;

final class ShowSendCodeResultTask implements Runnable {
	
	private SendPhoneCodeTask task;
	private HtmlResult result;
	
	ShowSendCodeResultTask(SendPhoneCodeTask task, HtmlResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public void run() {
		WeShopLoginView.showMessage(task.listener.loginView, WeShopLoginView.getActivity(task.listener.loginView), result.message);
	}

}
