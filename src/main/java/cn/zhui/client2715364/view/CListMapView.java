/*
 * Builds a map screen from a list result and hands most of its behaviour to helper objects. init
 * creates the map, its controller, a location layer, a location client and a locate button, then
 * runs MapInitRunnable directly and registers the resume, save-state, pause, restore and destroy
 * callbacks with the activity. The helpers read and change this view's private state only through
 * the static accessors below, which take the view as an argument. The map and the callout view are
 * static, so they are shared by every instance, and each call to init replaces the map for all of
 * them.
 */
package cn.zhui.client2715364.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import unnamed.ListInfo;
import unnamed.LocateClickListener;
import unnamed.MapDestroyCallback;
import unnamed.MapInitRunnable;
import unnamed.MapLocationListener;
import unnamed.MapOverlay;
import unnamed.MapPauseHelper;
import unnamed.MapResumeCallback;
import unnamed.MapSaveStateCallback;
import unnamed.MapStateRestorer;

/**
 * The list's items as markers on a map, centred on the first: a first tap on a marker shows its
 * title, a second opens it; the locate button follows the device's location. The map's lifecycle
 * follows the screen's.
 */
public class CListMapView extends FrameLayout {
	/** The map shown; one list map is shown at a time. */
	private static MapView mapView;
	/**
	 * Static like the map, so one callout exists across instances; it is null until setCalloutView
	 * is called.
	 */
	private static View calloutView;
	private BaseActivity activity;
	private ListInfo result;
	private MapController mapController;
	private MapOverlay overlay;
	/**
	 * Starts at GeoPoint(0, 0) with an empty title and snippet; anything that moves it reaches it
	 * through getLocationItem.
	 */
	private final OverlayItem locationItem = new OverlayItem(new GeoPoint(0, 0), "", "");
	/**
	 * Final, so getOverlayItems and setOverlay always refer to the same list instance.
	 */
	private final ArrayList<OverlayItem> overlayItems = new ArrayList<OverlayItem>();
	/**
	 * -1 matches no item index, so no marker counts as selected until setSelectedIndex is called.
	 */
	private int selectedIndex = -1;
	private LocationClient locationClient;
	/**
	 * One LocationData instance for the view's whole life, reached through getLocData.
	 */
	private final LocationData locData = new LocationData();
	private MyLocationOverlay locationLayer;
	/**
	 * Bound to the main looper, so work posted from any thread runs on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private TextView locateView;
	private boolean locating;

	public CListMapView(Context context) {
		super(context);
	}

	/**
	 * The order matters: the map must exist before its controller and location layer are taken
	 * from it, and MapInitRunnable runs last, once every field it may read is set.
	 */
	public void init(BaseActivity activity, ListInfo info) {
		this.activity = activity;
		result = info;
		// Assigning the static field replaces the map that getMapView returns for every instance.
		mapView = new MapView(activity);
		addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mapController = mapView.getController();
		locationLayer = new MyLocationOverlay(mapView);
		// The location layer goes in before anything MapInitRunnable may add to the overlays.
		mapView.getOverlays().add(locationLayer);
		locationClient = new LocationClient(activity);
		locationClient.registerLocationListener(new MapLocationListener(this));
		locateView = new TextView(activity);
		locateView.setText(R.string.map_locate);
		// Padding is given in raw pixels, not dp.
		locateView.setPadding(24, 24, 24, 24);
		locateView.setBackgroundResource(R.drawable.locating_normal);
		locateView.setOnClickListener(new LocateClickListener(this));
		// FrameLayout draws later children on top, so the button sits over the map in the
		// bottom-right corner.
		addView(locateView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.BOTTOM));
		// run() is called directly, not posted, so it completes on the caller's thread before init
		// continues.
		new MapInitRunnable(this).run();
		activity.setOnDetailReadyListener(new MapResumeCallback(this));
		activity.setStateWriter(new MapSaveStateCallback(this));
		activity.setMapHooks(new MapPauseHelper(this), new MapStateRestorer(this), new MapDestroyCallback(this));
	}

	/** Asks the location client for GPS fixes. */
	public static void prepareLocation(CListMapView v) {
		// Only sets the option to use GPS; nothing here starts the client.
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		v.locationClient.setLocOption(option);
	}

	public static MapView getMapView() {
		// Null until the first init.
		return mapView;
	}

	public static View getCalloutView() {
		return calloutView;
	}

	public static void setCalloutView(View view) {
		calloutView = view;
	}

	public static BaseActivity getActivity(CListMapView v) {
		return v.activity;
	}

	public static ListInfo getResult(CListMapView v) {
		return v.result;
	}

	public static MapController getMapController(CListMapView v) {
		return v.mapController;
	}

	public static MapOverlay getOverlay(CListMapView v) {
		return v.overlay;
	}

	/** The overlay shows the markers that it made into the overlay items. */
	public static void setOverlay(CListMapView v, MapOverlay overlay) {
		// The overlay is stored before the items are added, so getOverlay already returns it
		// during addItem.
		v.overlay = overlay;
		overlay.addItem(v.overlayItems);
	}

	public static OverlayItem getLocationItem(CListMapView v) {
		return v.locationItem;
	}

	public static ArrayList<OverlayItem> getOverlayItems(CListMapView v) {
		return v.overlayItems;
	}

	public static int getSelectedIndex(CListMapView v) {
		return v.selectedIndex;
	}

	public static void setSelectedIndex(CListMapView v, int index) {
		v.selectedIndex = index;
	}

	public static LocationClient getLocationClient(CListMapView v) {
		return v.locationClient;
	}

	public static LocationData getLocData(CListMapView v) {
		return v.locData;
	}

	public static MyLocationOverlay getLocationLayer(CListMapView v) {
		return v.locationLayer;
	}

	public static Handler getHandler(CListMapView v) {
		return v.handler;
	}

	public static View getLocateView(CListMapView v) {
		return v.locateView;
	}

	public static boolean isLocating(CListMapView v) {
		return v.locating;
	}

	public static void setLocating(CListMapView v, boolean locating) {
		v.locating = locating;
	}
}
