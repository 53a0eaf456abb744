/*
 * Pauses the map view from CListMapView.getMapView(); the constructor argument is ignored.
 */
package unnamed;

import cn.zhui.client2715364.view.CListMapView;

public class MapPauseHelper
{
	public MapPauseHelper(final CListMapView rootView) {
	}
	public void pauseMap() {
		CListMapView.getMapView().onPause();
	}
}
