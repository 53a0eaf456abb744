/*
 * When the detail is ready, hands the grid view's current items to its adapter, so the grid shows
 * them.
 */
package unnamed;

import cn.zhui.client2715364.view.CListGridImgTxtView;

public final class GridItemsReadyListener
	implements OnDetailReadyListener
{
	private CListGridImgTxtView view;

	public GridItemsReadyListener(CListGridImgTxtView clistgridimgtxtview)
	{
		view = clistgridimgtxtview;
	}

	@Override
	public final void onDetailReady()
	{
		CListGridImgTxtView.getAdapter(view).setItems(CListGridImgTxtView.getItems(view));
	}
}
