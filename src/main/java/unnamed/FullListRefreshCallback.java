/*
 * Refreshes the given full list view whenever its detail data reports that it is ready.
 */
package unnamed;

import cn.zhui.client2715364.view.CListFullView;

public final class FullListRefreshCallback implements OnDetailReadyListener
{
	private CListFullView view;

	public FullListRefreshCallback(CListFullView view) 
	{
		this.view=view;
	}

	public final void onDetailReady() 
	{
		CListFullView.refresh(view);
	}

}
