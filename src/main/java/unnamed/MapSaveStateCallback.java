/*
 * Saves the instance state of the map view from CListMapView's static accessor into the bundle it
 * is given.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client2715364.view.CListMapView;

public final class MapSaveStateCallback
  implements BundleWriter
{
    public MapSaveStateCallback(CListMapView view)
    {
    }

    @Override
    public final void write(Bundle bundle)
    {
    	CListMapView.getMapView().onSaveInstanceState(bundle);
    }
}
