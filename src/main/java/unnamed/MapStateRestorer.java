/*
 * Restores a saved Bundle into the map view returned by CListMapView.getMapView(); the constructor
 * argument is ignored.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client2715364.view.CListMapView;

public class MapStateRestorer
{
	public MapStateRestorer(final CListMapView rootView) {
	}
	public void restoreState(Bundle savedInstanceState) {
		CListMapView.getMapView().onRestoreInstanceState(savedInstanceState);
	}
}
