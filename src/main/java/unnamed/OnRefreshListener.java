package unnamed;

import cn.zhui.client2715364.view.CListGridImgTxtView;

/**
 * Forwards a refresh request to the grid view's refresh.
 */
public final class OnRefreshListener
	implements RefreshCallback
{
	private CListGridImgTxtView view;

	public OnRefreshListener(CListGridImgTxtView clistgridimgtxtview)
	{
		view = clistgridimgtxtview;
	}

	@Override
	public final void onRefresh()
	{
		CListGridImgTxtView.refresh(view);
	}
}
