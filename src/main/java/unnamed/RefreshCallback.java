package unnamed;

import cn.zhui.client2715364.view.CListFullView;

public final class RefreshCallback implements OnDetailReadyListener
{
	private CListFullView view;

	public RefreshCallback(CListFullView view) 
	{
		this.view=view;
	}

	/**
	 * Forwards the detail-ready callback to the list view's refresh.
	 */
	public final void onRefresh() 
	{
		CListFullView.refresh(view);
	}

}
