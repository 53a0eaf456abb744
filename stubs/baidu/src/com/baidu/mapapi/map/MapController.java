// Stand-in for the Baidu map SDK's MapController (com.baidu.mapapi.map): moves and zooms its
// MapView.
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setZoom(int zoom) {
		mapView.zoom = zoom;
		mapView.requestLayout();
	}

	public void setCenter(GeoPoint center) {
		mapView.center = center;
		mapView.requestLayout();
	}

	public void enableClick(boolean enabled) {
		mapView.clickable = enabled;
	}

	/** Moves the centre to the point, then sends the message. */
	public void animateTo(GeoPoint point, Message message) {
		setCenter(point);
		if (message != null) message.sendToTarget();
	}
}
