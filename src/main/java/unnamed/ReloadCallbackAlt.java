/*
 * Reloads the given full list view on a refresh request, the same way ReloadCallback does.
 */
package unnamed;

import cn.zhui.client2715364.view.CListFullView;

public final class ReloadCallbackAlt implements OnRefreshListener
{
	private CListFullView view;

	public ReloadCallbackAlt(CListFullView view) 
	{
		this.view=view;
	}

	public final void onRefresh()
	{
		CListFullView.reload(view);
	}	
}
