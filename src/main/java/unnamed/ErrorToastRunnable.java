/*
 * Shows an exception's message as a long toast on the activity of the owning spinner listener's
 * view. It must run on the UI thread.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2715364.view.ActionView;

final class ErrorToastRunnable implements Runnable
{

	ErrorToastRunnable(SpinnerSelectListener owner, Exception e)
	{
		this.owner=owner;
		this.error=e;
	}

	public final void run(){
		Toast.makeText(ActionView.getActivity(owner.view),error.getMessage(),Toast.LENGTH_LONG).show();
	}

	
	private SpinnerSelectListener owner;
	private Exception error;

}
