/*
 * Shows the outcome held in a ReturnData. If the result carries actions, only the first is handed
 * to AlertDialogActivity with the message, status and its uiControl, started for
 * ActionDispatcher.REQUEST_ACTION. Otherwise a plain AlertDialog shows the message, and its button
 * runs ResultDialogListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import cn.zhui.client2715364.component.AlertDialogActivity;

final class ResultDispatchRunnable implements Runnable{
	final ActivityHolder host;
    final ReturnData result;
    
    ResultDispatchRunnable(ActivityHolder host, ReturnData result)
    {
    	
        this.host = host;
        this.result = result;
    }
    
    @SuppressWarnings("unchecked")
	public final void run()
    {
    	
        // A null action list and an empty one both take the plain dialog path.
        if(result.data.actions != null && result.data.actions.size() > 0)
        {
            Intent intent = new Intent(host.activity, AlertDialogActivity.class);
            intent.putExtra("ReturnCode", result.data.message);
            intent.putExtra("Status", result.data.success);
            intent.putExtra("UIControl", result.data.actions.get(0).uiControl);
            intent.putExtra("ActionItem", result.data.actions.get(0));
            host.activity.startActivityForResult(intent, ActionDispatcher.REQUEST_ACTION);
        } else
        {
            (new AlertDialog.Builder(host.activity)).setIcon(R.drawable.ic_dialog_info).setTitle(R.string.title_notice).setMessage(result.data.message).setNegativeButton(R.string.btn_exit, new ResultDialogListener(this)).show();
        }
    }
}
