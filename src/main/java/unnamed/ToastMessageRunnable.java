/*
 * Shows a given message as a long toast on the activity of the owning spinner listener's view. It
 * must run on the UI thread.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2715364.view.ActionView;

final class ToastMessageRunnable implements Runnable
{

	private SpinnerSelectListener owner;
	private String message;
	
	ToastMessageRunnable(SpinnerSelectListener owner, String message)
	{
		this.owner=owner;
		this.message=message;
	}

	public final void run(){
		Toast.makeText(ActionView.getActivity(owner.view),message, Toast.LENGTH_LONG).show();
	}
}
