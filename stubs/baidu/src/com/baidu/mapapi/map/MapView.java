// Stand-in for the Baidu map SDK's MapView (com.baidu.mapapi.map), which no registry here serves:
// a view holding its overlays, its child views placed at map points, its centre and zoom; it hands
// taps to its ItemizedOverlays. No map drawing.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {
	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 12;
	boolean clickable = true;
	private boolean zoomControls;
	private boolean paused;
	private float downX, downY;
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);

	public MapView(Context context) {
		super(context);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public GeoPoint getMapCenter() {
		return center;
	}

	public int getZoomLevel() {
		return zoom;
	}

	public void setBuiltInZoomControls(boolean on) {
		zoomControls = on;
	}

	/** Lays the child views out again at their points. */
	public void refresh() {
		requestLayout();
	}

	public void onResume() {
		paused = false;
	}

	public void onPause() {
		paused = true;
	}

	public void destroy() {
		overlays.clear();
		removeAllViews();
	}

	public void onSaveInstanceState(Bundle state) {
		state.putInt("map_lat", center.getLatitudeE6());
		state.putInt("map_lon", center.getLongitudeE6());
		state.putInt("map_zoom", zoom);
	}

	public void onRestoreInstanceState(Bundle state) {
		if (state == null || !state.containsKey("map_zoom")) return;
		center = new GeoPoint(state.getInt("map_lat"), state.getInt("map_lon"));
		zoom = state.getInt("map_zoom");
		requestLayout();
	}

	/** Pixels per microdegree at the zoom level (256 pixels for the world at zoom 0). */
	private double scale() {
		return 256.0 * (1 << zoom) / 360e6;
	}

	Point toPixels(GeoPoint point) {
		return new Point((int) Math.round(getWidth() / 2.0 + (point.getLongitudeE6() - center.getLongitudeE6()) * scale()),
				(int) Math.round(getHeight() / 2.0 - (point.getLatitudeE6() - center.getLatitudeE6()) * scale()));
	}

	GeoPoint fromPixels(int x, int y) {
		return new GeoPoint((int) (center.getLatitudeE6() - (y - getHeight() / 2.0) / scale()),
				(int) (center.getLongitudeE6() + (x - getWidth() / 2.0) / scale()));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			downY = event.getY();
			return true;
		}
		if (event.getAction() != MotionEvent.ACTION_UP || paused || !clickable) return true;
		if (Math.abs(event.getX() - downX) > 10 || Math.abs(event.getY() - downY) > 10) return true;
		for (int i = overlays.size() - 1; i >= 0; i--) {
			if (overlays.get(i) instanceof ItemizedOverlay && ((ItemizedOverlay<?>) overlays.get(i)).tap((int) event.getX(), (int) event.getY())) return true;
		}
		return true;
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		measureChildren(widthSpec, heightSpec);
		super.onMeasure(widthSpec, heightSpec);
	}

	/** Each child stands with its bottom centre on its point; a child without a point at the top left. */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int x = 0, y = 0;
			ViewGroup.LayoutParams params = child.getLayoutParams();
			if (params instanceof LayoutParams && ((LayoutParams) params).point != null) {
				Point p = toPixels(((LayoutParams) params).point);
				x = p.x - child.getMeasuredWidth() / 2;
				y = p.y - child.getMeasuredHeight();
			}
			child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
		return params instanceof LayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null, 0);
	}

	/** A child's place: the map point it stands on (or none) and its alignment. */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public GeoPoint point;
		public int alignment;

		public LayoutParams(int width, int height, GeoPoint point, int alignment) {
			super(width, height);
			this.point = point;
			this.alignment = alignment;
		}
	}
}
