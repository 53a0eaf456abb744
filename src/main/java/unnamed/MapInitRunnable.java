/*
 * Sets up the map from the loaded result: it centers on the first item's coordinates at zoom 14
 * and adds a marker overlay built from the result items plus the location item. It then attaches a
 * callout view that starts hidden.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.zhui.client2715364.R;
import cn.zhui.client2715364.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapInitRunnable implements Runnable {
	private CListMapView mapView;
	
	public MapInitRunnable(CListMapView mapView) {
		this.mapView = mapView;
	}
	
	@Override public final void run() {
		// GeoPoint takes integer microdegrees, so each decimal-degree string is parsed and
		// multiplied by 1,000,000; for example "39.915" becomes 39915000. Only item 0 sets the
		// center, so an empty item list or an unparsable string throws here.
		GeoPoint geoPoint = new GeoPoint((int) (Double.parseDouble(((ListItem) CListMapView.getResult(this.mapView).items.get(0)).detail.mapItem.latitude) * 1000000.0d), (int) (Double.parseDouble(((ListItem) CListMapView.getResult(this.mapView).items.get(0)).detail.mapItem.longitude) * 1000000.0d));
		CListMapView.getMapController(this.mapView).setZoom(14);
		CListMapView.getMapController(this.mapView).setCenter(geoPoint);
		CListMapView.getMapController(this.mapView).enableClick(true);
		CListMapView.getMapView().setBuiltInZoomControls(true);
		Drawable marker = this.mapView.getResources().getDrawable(R.drawable.maker);
		// Bounds are set to the image's intrinsic width and height so the marker draws at its
		// natural size.
		marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
		CListMapView.setOverlay(this.mapView, new MapOverlay(this.mapView, marker, CListMapView.getResult(this.mapView).items,
				CListMapView.getMapView()));
		// The overlay is stored on the view first and then read back with getOverlay for adding
		// and for the location item.
		CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(this.mapView));
		CListMapView.getOverlay(this.mapView).addItem(CListMapView.getLocationItem(this.mapView));
		// The map is refreshed so the new overlay and its items are drawn.
		CListMapView.getMapView().refresh();
		CListMapView.setCalloutView(CListMapView.getActivity(this.mapView).getLayoutInflater().inflate(R.layout.map_callout, null));
		// The -2 values are WRAP_CONTENT for width and height; the callout is added to the map
		// view and hidden right after.
		CListMapView.getMapView().addView(CListMapView.getCalloutView(), new MapView.LayoutParams(-2, -2, null, 0));
		CListMapView.getCalloutView().setVisibility(View.GONE);
	}
}
