/*
 * On the dialog button, marks content as loading and then starts the main activity's content
 * loader on a new thread. Other triggers that check this flag therefore do not start a second
 * load.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.main;

final class LoadContentClickListener implements DialogInterface.OnClickListener
{
	private ContentLoader owner;

	LoadContentClickListener(ContentLoader loader)
	{
		this.owner=loader;
	}
	
	public final void onClick(DialogInterface dialog, int which)
	{
		ApiClient.log("loadContent Start 5");
		main.setContentLoading(owner.parent.activity, true);
		new Thread(main.getContentLoader(owner.parent.activity)).start();
	}
}
