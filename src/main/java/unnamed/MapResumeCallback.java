/*
 * Resumes the map view from CListMapView's static accessor when detail data is ready. The view
 * passed in is not used.
 */
package unnamed;

import cn.zhui.client2715364.view.CListMapView;

public final class MapResumeCallback
  implements OnDetailReadyListener
{
    public MapResumeCallback(CListMapView view)
    {
    }

    @Override
    public final void onDetailReady()
    {
    	CListMapView.getMapView().onResume();
    }
}
