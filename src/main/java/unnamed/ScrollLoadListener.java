/*
 * Loads the next page of a full list view when scrolling reaches its end.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.CListFullView;

public final class ScrollLoadListener implements ScrollEndListener
{
	private CListFullView view;

	public ScrollLoadListener(CListFullView view) 
	{
		this.view=view;
	}

	public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// Fires only when the list overflows the screen, its last item is visible and the first
		// visible index differs from the recorded one. Repeated callbacks at the same position
		// therefore trigger only once.
		if (visibleItemCount<totalItemCount && firstVisibleItem+visibleItemCount==totalItemCount && firstVisibleItem!=CListFullView.getLoadedIndex(view))
		{
			CListFullView.setLoadedIndex(view, firstVisibleItem);
			// The page counter is advanced (for example, page 2 of 5 becomes 3) and the footer is
			// shown before the load thread starts.
			if (CListFullView.getCurrentPage(view) < CListFullView.getTotalPages(view) && !CListFullView.isLoading(view))
			{
				CListFullView.setLoading(view,false);
				CListFullView.incrementPage(view);
				CListFullView.getLoadingFooter(view).setVisibility(View.VISIBLE);
				new Thread(CListFullView.getLoadTask(view)).start();
			}
		}
	}
}
