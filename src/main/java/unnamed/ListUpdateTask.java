/*
 * Applies the latest fetch result to the list on the UI thread. With reset set it clears the
 * collected items and rows; otherwise a single-page list ending in a footer entry is rebound to
 * its current adapter. It then shows a notice, appends the result's items, or rows if there are no
 * items, and binds them to an adapter. Finally it clears the loading flag and reports the result
 * to the activity.
 */
package unnamed;

import cn.zhui.client2715364.view.CListView;

public final class ListUpdateTask implements Runnable {
    private CListView listView;

    public ListUpdateTask(CListView listview) {
        this.listView = listview;
    }

    @Override
    public final void run() {
        // Hides the footer that ScrollListener makes visible while a page loads.
        CListView.getFooterView(this.listView).setVisibility(8);
        if (CListView.isReset(this.listView)) {
            CListView.getItems(this.listView).clear();
            CListView.getRows(this.listView).clear();
        } else {
            // Rebinding happens only on a one-page list whose last item is an ItemFooter; the
            // current adapter must then be an ItemAdapter or the cast throws.
            if ((CListView.getItems(this.listView).size() > 0)
                    && ((CListView.getItems(this.listView).get(-1 + CListView
                            .getItems(this.listView).size()) instanceof ItemFooter))
                    && (CListView.getPageCount(this.listView) == 1)) {
                CListView.setItemAdapter(this.listView, (ItemAdapter) CListView
                        .getListView(this.listView)
                        .getAdapter());
                CListView.getItemAdapter(this.listView).data = CListView
                        .getItems(this.listView);
                CListView.getItemAdapter(this.listView)
                        .notifyDataSetChanged();
            }
            // Same check for rows, where the current adapter must be a RowAdapter.
            if ((CListView.getRows(this.listView).size() > 0)
                    && ((CListView.getRows(this.listView)
                            .get(-1 + CListView.getRows(this.listView).size()) instanceof RowFooter))
                    && (CListView.getPageCount(this.listView) == 1)) {
                RowAdapter adapter = (RowAdapter) CListView.getListView(
                        this.listView).getAdapter();
                adapter.data = CListView.getRows(this.listView);
                adapter.notifyDataSetChanged();
            }
        }
		// The empty notice appears only when neither items nor rows hold entries, counting the
		// result's. Otherwise the result's notice is shown normally.
		if ((CListView.getItems(this.listView).size() <= 0)
				&& (CListView.getRows(this.listView).size() <= 0)
				&& (CListView.getResult(this.listView).items.size() <= 0)
				&& (CListView.getResult(this.listView).rows.size() <= 0)) {
			this.listView.showEmptyNotice(CListView.getResult(this.listView).notice);
		} else {
			CListView.showNotice(this.listView,
					CListView.getResult(this.listView).notice);
		}
        // Items take precedence: the result's rows are used only when it carries no items.
        if (CListView.getResult(this.listView).items.size() > 0) {
            for (Object item : CListView.getResult(this.listView).items) {
                CListView.getItems(this.listView).add((ListItem) item);
            }
            // later pages extend the existing adapter, the first page gets a new one
            if (CListView.getPageIndex(this.listView) > 1) {
                // On later pages the shared list has already grown, for example from 50 to 100
                // entries, and the existing adapter is pointed at it; any exception here,
                // including a cast to the wrong adapter type, is swallowed.
                try {
                    CListView.setItemAdapter(this.listView,
                            (ItemAdapter) CListView
                                    .getListView(this.listView)
                                    .getAdapter());
                    CListView.getItemAdapter(
                            this.listView).data = CListView
                            .getItems(this.listView);
                    CListView.getItemAdapter(this.listView)
                            .notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                // Page one gets a new ItemAdapter over the shared items list, which later pages
                // then extend in place.
                CListView.setItemAdapter(this.listView, new ItemAdapter(
                        this.listView, CListView.getActivity(this.listView),
                        CListView.getListStyle(this.listView), CListView
                                .getItems(this.listView)));
                CListView.getListView(this.listView).setAdapter(
                        CListView.getItemAdapter(this.listView));
            }
        } else if (CListView.getResult(this.listView).rows.size() > 0) {
            for (Object row : CListView.getResult(this.listView).rows) {
                CListView.getRows(this.listView).add((ListRow) row);
            }
            if (CListView.getPageIndex(this.listView) > 1) {
                try {
                    RowAdapter adapter = (RowAdapter) CListView.getListView(
                            this.listView).getAdapter();
                    adapter.data = CListView
                            .getRows(this.listView);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
				// Unlike items, the row adapter is not stored on the view; later pages fetch it
				// back from the list view.
				CListView.getListView(this.listView).setAdapter(
						new RowAdapter(this.listView, CListView.getActivity(this.listView), CListView
								.getListStyle(this.listView), CListView
								.getRows(this.listView)));
            }
        }
        // The loading flag clears only after binding, which lets ScrollListener request another
        // page.
        CListView.setLoading(this.listView, false);
        CListView.getActivity(this.listView).onListLoaded(CListView.getResult(this.listView));
    }
}
