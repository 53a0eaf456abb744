/*
 * Merges a newly loaded page into the gallery's two lists, plain items and banner rows, and
 * updates the gallery's adapter to match. When the reset flag is set, both lists are emptied
 * first; otherwise a trailing placeholder is removed from each list. New items take priority, and
 * rows are appended only when the result has no items. The runnable changes adapters and views, so
 * it must run on the thread that owns the gallery view. It ends by notifying the activity and
 * clearing the loading flag.
 */
package unnamed;

import cn.zhui.client2715364.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryRefreshRunnable implements Runnable
{
    private CListGalleryView view;

    public GalleryRefreshRunnable(CListGalleryView view)
    {
        this.view = view;
    }

    @Override
    public final void run()
    {
        // GallerySelectionListener clears the reset flag before it loads a following page. When
        // the flag is set, this page replaces everything.
        if(CListGalleryView.isReset(view))
        {
        	CListGalleryView.getItems(view).clear();
        	CListGalleryView.getBannerItems(view).clear();
        }else
        {
            // Drop the trailing placeholder entries before appending the new page
            if(CListGalleryView.getItems(view).size() > 0 && (CListGalleryView.getItems(view).get(CListGalleryView.getItems(view).size() - 1) instanceof GalleryPlaceholder))
            {
            	CListGalleryView.getItems(view).remove(CListGalleryView.getItems(view).size() - 1);

                if(CListGalleryView.getPageCount(view) == 1)
                {
                    GalleryItemAdapter adapter = (GalleryItemAdapter)CListGalleryView.getGalleryView(view).getAdapter();
                    adapter.items = CListGalleryView.getItems(view);
                    adapter.notifyDataSetChanged();
                }
            }

            // The banner list gets the same trailing-placeholder removal, checked against
            // GalleryBannerPlaceholder.
            if(CListGalleryView.getBannerItems(view).size() > 0 && (CListGalleryView.getBannerItems(view).get(CListGalleryView.getBannerItems(view).size() - 1) instanceof GalleryBannerPlaceholder))
            {
            	CListGalleryView.getBannerItems(view).remove(CListGalleryView.getBannerItems(view).size() - 1);

                if(CListGalleryView.getPageCount(view) == 1)
                {
                    GalleryBannerAdapter adapter = (GalleryBannerAdapter)CListGalleryView.getGalleryView(view).getAdapter();
                    adapter.items = CListGalleryView.getBannerItems(view);
                    adapter.notifyDataSetChanged();
                }
            }
        }

        if(CListGalleryView.getItems(view).size() > 0 || CListGalleryView.getBannerItems(view).size() > 0){
            view.setActions(CListGalleryView.getResult(view).actions);
        }else{
            view.setActions(CListGalleryView.getResult(view).actions);
        }

        // Items and rows exclude each other here: when the result carries any items, its rows are
        // ignored for this page.
        if(CListGalleryView.getResult(view).items.size() > 0)
        {
            for(ListItem item : (ArrayList<ListItem>)CListGalleryView.getResult(view).items){
            	CListGalleryView.getItems(view).add(item);
            }

            int pageCount = CListGalleryView.getResult(view).paging.pageCount;
            CListGalleryView.getPage(view);

            // Page 1 or lower installs a new adapter built from the item list. Later pages keep
            // the current adapter, point it at the list and notify it; for example, page 3 appends
            // ten items to the twenty already shown, and the gallery then shows thirty.
            if(CListGalleryView.getPage(view) > 1)
            {
                try
                {
                    // If the current adapter is not a GalleryItemAdapter, the cast throws, the
                    // exception is swallowed and the gallery is left as it was.
                    GalleryItemAdapter adapter = (GalleryItemAdapter)CListGalleryView.getGalleryView(view).getAdapter();
                    adapter.items = CListGalleryView.getItems(view);
                    adapter.notifyDataSetChanged();
                }catch(Exception exception)
                {
                }
            }else
            {
            	CListGalleryView.getGalleryView(view).setAdapter(new GalleryItemAdapter(view, CListGalleryView.getActivity(view)));
            }
        }else
        if(CListGalleryView.getResult(view).rows.size() > 0)
        {
            for(ListRow row : (ArrayList<ListRow>)CListGalleryView.getResult(view).rows){
            	CListGalleryView.getBannerItems(view).add(row);
            }

            int pageCount = CListGalleryView.getResult(view).paging.pageCount;
            CListGalleryView.getPage(view);

            if(CListGalleryView.getPage(view) > 1)
            {
                try
                {
                    GalleryBannerAdapter adapter = (GalleryBannerAdapter)CListGalleryView.getGalleryView(view).getAdapter();
                    adapter.items = CListGalleryView.getBannerItems(view);
                    adapter.notifyDataSetChanged();
                }catch(Exception exception)
                {
                }
            }else{
            	// As with items, the first page gets a new GalleryBannerAdapter and later pages
            	// reuse the current one.
            	CListGalleryView.getGalleryView(view).setAdapter(new GalleryBannerAdapter(view, CListGalleryView.getActivity(view)));
            }
        }

        // The activity is told the list has loaded before the loading flag drops, and this happens
        // even when the result brought no items or rows.
        CListGalleryView.getActivity(view).onListLoaded(CListGalleryView.getResult(view));
        CListGalleryView.setLoading(view, false);
    }
}
