/*
 * Starts loading the next page when the user scrolls to the end of a list that is longer than the
 * screen.
 */
package unnamed;

import cn.zhui.client2715364.view.CListView;

public final class ScrollListener implements ScrollEndListener {
	private CListView listView;

	public ScrollListener(CListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onScroll(int firstVisible, int visibleCount, int totalCount) {
		// only react once when the end of the list is reached
		if ((visibleCount >= totalCount) || (firstVisible + visibleCount != totalCount)
				|| (firstVisible == CListView.getLastScrollPosition(this.listView)))
			return;
		// Remembering the first visible position stops repeated callbacks at the same end from
		// loading twice; for example, 40 + 10 = 50 total fires only once for firstVisible 40.
		CListView.setLastScrollPosition(this.listView, firstVisible);
		// Nothing loads past the last page or while a load is running. Otherwise reset is cleared
		// so the page is appended, and the footer stays shown until ListUpdateTask hides it.
		if (!(CListView.getPageIndex(this.listView) < CListView
				.getPageCount(this.listView)) || CListView.isLoading(this.listView))
			return;
		CListView.setReset(this.listView, false);
		CListView.nextPage(this.listView);
		CListView.getFooterView(this.listView).setVisibility(0);
		new Thread(CListView.getLoadTask(this.listView)).start();
	}

}
