/*
 * Tears down the map: it stops the view's location client if one exists, then destroys the map
 * view returned by CListMapView's static accessor.
 */
package unnamed;

import cn.zhui.client2715364.view.CListMapView;

public final class MapDestroyCallback
  implements CancellableTask
{
    private CListMapView view;

    public MapDestroyCallback(CListMapView view)
    {
        this.view = view;
    }

    @Override
    public final void cancel()
    {
        if(CListMapView.getLocationClient(view) != null){
        	CListMapView.getLocationClient(view).stop();
        }

        CListMapView.getMapView().destroy();
    }
}
