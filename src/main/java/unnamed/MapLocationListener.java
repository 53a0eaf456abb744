/*
 * Receives location fixes and moves the map to them. Each non-null fix is copied into the view's
 * location data and pushed to the location layer, then the map is refreshed and animated to the
 * point.
 */
package unnamed;

import cn.zhui.client2715364.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLocationListener
  implements BDLocationListener
{
    private CListMapView view;

    public MapLocationListener(CListMapView view)
    {
        this.view = view;
    }

    @Override
    public final void onReceiveLocation(BDLocation location)
    {
        // A null fix is ignored, and the map keeps the last location.
        if(location != null)
        {
        	// The fix's radius becomes the accuracy and its direction becomes the heading.
        	CListMapView.getLocData(view).latitude = location.getLatitude();
        	CListMapView.getLocData(view).longitude = location.getLongitude();
        	CListMapView.getLocData(view).accuracy = location.getRadius();
        	CListMapView.getLocData(view).direction = location.getDerect();
        	CListMapView.getLocationLayer(view).setData(CListMapView.getLocData(view));
        	// After the refresh the map animates to the fix. For example, latitude 31.2 scales to
        	// 31200000 when cast to int, and a handler message with what = 1 is passed to the
        	// animation.
        	CListMapView.getMapView().refresh();
        	// GeoPoint takes coordinates in microdegrees
        	CListMapView.getMapController(view).animateTo(new GeoPoint((int)(CListMapView.getLocData(view).latitude * 1000000D), (int)(CListMapView.getLocData(view).longitude * 1000000D)),CListMapView.getHandler(view).obtainMessage(1));
        }
    }

    @Override
    public final void onReceivePoi(BDLocation location)
    {
    }
}
