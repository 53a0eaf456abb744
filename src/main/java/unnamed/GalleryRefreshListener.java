/*
 * When detail data is ready, passes the gallery's current list result to its activity's
 * onListLoaded.
 */
package unnamed;

import cn.zhui.client2715364.view.CListGalleryView;

public final class GalleryRefreshListener
  implements OnDetailReadyListener
{
    private CListGalleryView view;

    public GalleryRefreshListener(CListGalleryView view)
    {
        this.view = view;
    }

    @Override
    public final void onDetailReady()
    {
        CListGalleryView.getActivity(view).onListLoaded(CListGalleryView.getResult(view));
    }
}
