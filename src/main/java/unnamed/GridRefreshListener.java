/*
 * Forwards each refresh event to the static refresh of the grid view it was built with.
 */
package unnamed;

import cn.zhui.client2715364.view.CListGridImgTxtView;

public final class GridRefreshListener
	implements OnRefreshListener
{
	private CListGridImgTxtView view;

	public GridRefreshListener(CListGridImgTxtView clistgridimgtxtview)
	{
		view = clistgridimgtxtview;
	}

	@Override
	public final void onRefresh()
	{
		CListGridImgTxtView.refresh(view);
	}
}
