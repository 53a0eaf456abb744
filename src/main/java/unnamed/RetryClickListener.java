/*
 * Retry button of the error dialog: marks content as loading, then starts the main activity's
 * content loader on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.main;

final class RetryClickListener implements DialogInterface.OnClickListener
{
	private ErrorDialogRunnable owner;

	RetryClickListener(ErrorDialogRunnable owner)
	{
		this.owner=owner;
	}

	public final void onClick(final DialogInterface dialoginterface, final int i){
		ApiClient.log("loadContent Start 4");					
		main.setContentLoading(owner.activity, true);
		new Thread(main.getContentLoader(owner.activity)).start();
	}
}
