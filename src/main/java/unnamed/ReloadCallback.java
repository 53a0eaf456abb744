/*
 * Reloads the given full list view whenever a refresh is requested through OnRefreshListener.
 */
package unnamed;

import cn.zhui.client2715364.view.CListFullView;

public final class ReloadCallback implements OnRefreshListener
{
	private CListFullView view;

	public ReloadCallback(CListFullView view) 
	{
		this.view=view;
	}

	public final void onRefresh()
	{
		CListFullView.reload(view);
	}	
}
