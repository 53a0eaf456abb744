/*
 * Forwards each refresh request to the gallery view's reloadItems.
 */
package unnamed;

import cn.zhui.client2715364.view.CListGalleryView;

public final class GalleryUpdateListener
  implements OnRefreshListener
{
    private CListGalleryView view;

    public GalleryUpdateListener(CListGalleryView view)
    {
        this.view = view;
    }

    @Override
    public final void onRefresh()
    {
        CListGalleryView.reloadItems(view);
    }
}
