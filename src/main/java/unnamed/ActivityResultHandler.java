/*
 * Buffers or delivers activity results for an ActionView, using pending state kept on the view.
 * Only RESULT_OK results are handled, and any other result code is dropped.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.zhui.client2715364.view.ActionView;

public final class ActivityResultHandler implements ActivityResultListener
{
	private ActionView view;

	public ActivityResultHandler(ActionView view) 
	{
		this.view=view;
	}

	public final void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		if (resultCode == Activity.RESULT_OK)
		{
			// With nothing pending, this result's request code, result code and intent are stored
			// and the flag is set. A later OK result clears the flag and passes its own arguments
			// to handleResult.
			if (!ActionView.isPending(view))
			{
				ActionView.setPendingRequestCode(view, requestCode);
				ActionView.setPendingResultCode(view, resultCode);
				ActionView.setPendingIntent(view, data);
				ActionView.setPendingFlag(view,true);
			}
			else
			{
				ActionView.setPendingFlag(view,false);
				this.view.handleResult(requestCode, resultCode, data);
			}
		}		
	}
}
