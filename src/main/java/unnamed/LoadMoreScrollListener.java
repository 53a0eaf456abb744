package unnamed;

import android.widget.AbsListView;

import cn.zhui.client2715364.view.CListGridImgTxtView;

public final class LoadMoreScrollListener
	implements android.widget.AbsListView.OnScrollListener
{
	private CListGridImgTxtView view;

	public LoadMoreScrollListener(CListGridImgTxtView view)
	{
		this.view = view;
	}

	/**
	 * visibleCount < totalCount skips lists that fit on one screen. The last-position check stops
	 * the same scroll end from loading twice.
	 */
	public final void onScroll(AbsListView listView, int firstVisible, int visibleCount, int totalCount)
	{
		// load the next page once the end of the list is reached
		if(visibleCount < totalCount && firstVisible + visibleCount == totalCount && firstVisible != CListGridImgTxtView.getLastLoadPosition(view) && CListGridImgTxtView.getCurrentPage(view) < CListGridImgTxtView.getPageCount(view) && !CListGridImgTxtView.isLoading(view))
		{
			// Recorded before the load starts, so further scroll events at this position are
			// ignored.
			CListGridImgTxtView.setLastLoadPosition(view, firstVisible);
			CListGridImgTxtView.setFirstLoad(view, false);
			CListGridImgTxtView.nextPage(view);
			CListGridImgTxtView.getProgressDialog(view).show();
			(new Thread(CListGridImgTxtView.getLoadRunnable(view))).start();
		}
	}

	public final void onScrollStateChanged(AbsListView listView, int scrollState)
	{
	}
}
