/*
 * Click handler for the map's locate button; it posts a LocationToggleRunnable onto that same
 * button view instead of toggling inline.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.CListMapView;

public final class LocateClickListener implements View.OnClickListener {
	final CListMapView mapView;
	
	public LocateClickListener(CListMapView mapView) {
		this.mapView = mapView;
	}
	
	@Override public final void onClick(View view) {
		CListMapView.getLocateView(this.mapView).post(new LocationToggleRunnable(this));
	}
}
