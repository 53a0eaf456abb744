// Stand-in for the Baidu map SDK's ItemizedOverlay (com.baidu.mapapi.map): markers drawn with one
// drawable; the MapView hands it the taps, a tap on a marker to onTap(index), any other to
// onTap(point, mapView). No drawing.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay<T extends OverlayItem> extends Overlay {
	private final Drawable marker;
	private final MapView mapView;
	private final ArrayList<T> items = new ArrayList<T>();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
		this.marker = marker;
		this.mapView = mapView;
	}

	public void addItem(T item) {
		items.add(item);
	}

	public void addItem(List<T> list) {
		items.addAll(list);
	}

	protected boolean onTap(int index) {
		return false;
	}

	public boolean onTap(GeoPoint point, MapView mapView) {
		return false;
	}

	/** A tap at x, y: the marker whose drawable (standing on its point) covers it, else the map. */
	boolean tap(int x, int y) {
		for (int i = items.size() - 1; i >= 0; i--) {
			Point p = mapView.toPixels(items.get(i).getPoint());
			int half = Math.max(marker.getBounds().width(), 20) / 2;
			int height = Math.max(marker.getBounds().height(), 20);
			if (x >= p.x - half && x <= p.x + half && y >= p.y - height && y <= p.y) return onTap(i);
		}
		return onTap(mapView.fromPixels(x, y), mapView);
	}
}
