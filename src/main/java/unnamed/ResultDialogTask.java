/*
 * Shows the outcome of a request on the given activity. If the result carries actions, it starts
 * AlertDialogActivity for a result, with the return code, success status and the first action's UI
 * control and item as extras; otherwise it shows a plain notice dialog with the message and an
 * exit button whose listener receives this task.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import cn.zhui.client2715364.component.AlertDialogActivity;

final class ResultDialogTask implements Runnable {
	private HtmlResult result;
	private Activity activity;
	private String message;

	ResultDialogTask(HtmlResult result, Activity activity,
			String message) {
		this.result = result;
		this.activity = activity;
		this.message = message;
	}

	public final void run() {
		if ((this.result != null) && (this.result.actions != null)
				&& (this.result.actions.size() > 0)) {
			Intent intent = new Intent(this.activity,
					AlertDialogActivity.class);
			intent.putExtra("ReturnCode", this.result.returnCode);
			intent.putExtra("Status", this.result.success);
			intent.putExtra("UIControl",
					this.result.actions.get(0).uiControl);
			intent.putExtra("ActionItem",
					this.result.actions.get(0));
			this.activity.startActivityForResult(intent, ActionDispatcher.REQUEST_ACTION);
			return;
		}
		new AlertDialog.Builder(this.activity).setIcon(R.drawable.ic_dialog_info)
				.setTitle(R.string.title_notice).setMessage(this.message)
				.setNegativeButton(R.string.btn_exit, new ResultDialogButtonListener(this)).show();
	}
}
