/*
 * Robolectric tests for the start page's places map list, run against the stub server that
 * ServerTest provides. They cover the markers and callouts on the map, the card screen a marker
 * opens with its static map and dial button, the map error toast when the app starts offline, and
 * the my-location toggle. Each test first builds main and waits for its start page. openMap then
 * clicks an entry and builds the list screen from the recorded intent, because Robolectric records
 * started activities rather than launching them. Taps go straight to the map view at offsets from
 * its centre.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.MapCardActivity;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.main;
import cn.zhui.client2715364.view.CListMapView;

@RunWith(RobolectricTestRunner.class)
public class MapsTest extends ServerTest {
	private main home;

	@Before
	public void startMain() throws Exception {
		// setup() runs create, start and resume; the wait then holds until the start page has a
		// child and main.registered is set, so clickStartItem can find the entries.
		home = Robolectric.buildActivity(main.class).setup().get();
		waitFor(() -> main.getContentView(home).getChildCount() > 0 && main.registered);
	}

	/** Opens the start page's "Places map" list: its screen and its map view. */
	private CListMapView openMap() throws InterruptedException {
		clickStartItem(home, "Places map");
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		// The intent main recorded is used to build the list screen by hand; nothing else starts
		// it here.
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		// Runs the posted main-looper tasks so the list has added its map view before child 0 is
		// cast.
		ShadowLooper.idleMainLooper();
		return (CListMapView) screen.contentLayout.getChildAt(0);
	}

	/** Taps the map at dx, dy pixels from its centre. */
	private static void tap(float dx, float dy) {
		MapView map = CListMapView.getMapView();
		// Offsets are added to the view's centre, so tap(0, y) lands near whatever point the map
		// is centred on.
		float x = map.getWidth() / 2f + dx, y = map.getHeight() / 2f + dy;
		// A DOWN then an UP at the same spot with no move between them reads as a tap.
		map.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0));
		map.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Pixels east of the centre of a place 0.01 degrees east of it, at the map's zoom 14. */
	private static final float BOOK_MARKET_DX = (float) (10000 * 256.0 * (1 << 14) / 360e6);

	private static String callout() {
		View callout = CListMapView.getCalloutView();
		// null stands for no callout, so a test can check the visible title or its absence in one
		// assertion.
		return callout.getVisibility() == View.VISIBLE ? ((TextView) callout.findViewById(R.id.item_title)).getText().toString() : null;
	}

	@Test
	public void mapListShowsAMarkerPerPlaceAndTapsShowThenOpenIt() throws Exception {
		CListMapView view = openMap();
		// The town hall has no point, so two of the three entries get a marker, the map centred on the first.
		assertEquals(2, CListMapView.getOverlayItems(view).size());
		// E6 values are degrees times a million, so this centre is 31.2304, 121.4737, the first
		// place with a point.
		assertEquals(31230400, CListMapView.getMapView().getMapCenter().getLatitudeE6());
		assertEquals(121473700, CListMapView.getMapView().getMapCenter().getLongitudeE6());
		assertEquals(null, callout());

		tap(BOOK_MARKET_DX, -5);
		assertEquals("Book market", callout());
		// A tap far from both markers hides the callout.
		tap(-100, 100);
		assertEquals(null, callout());
		// The second tap on the marker opens its default action, the shop.
		tap(BOOK_MARKET_DX, -5);
		Intent shop = shadowOf(CListMapView.getActivity(view)).getNextStartedActivity();
		assertEquals("Shop", ((ActionItem) shop.getSerializableExtra("ActionItem")).title);

		// Harbour Cafe sits at the map's centre, so a tap there hits it; its second tap starts the
		// card screen.
		tap(0, -5);
		assertEquals("Harbour Cafe", callout());
		tap(0, -5);
		Intent intent = shadowOf(CListMapView.getActivity(view)).getNextStartedActivity();
		assertEquals(MapCardActivity.class.getName(), intent.getComponent().getClassName());
		MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class, intent).setup().get();
		ShadowLooper.idleMainLooper();
		assertEquals("Harbour Cafe", ((TextView) card.findViewById(R.id.item_title)).getText().toString());
		assertEquals("1 Quay Road", ((TextView) card.findViewById(R.id.map_address)).getText().toString());
		assertEquals("Coffee by the water", ((TextView) card.findViewById(R.id.map_summary)).getText().toString());
		assertEquals("021-5550123", ((TextView) card.findViewById(R.id.map_phone)).getText().toString());
		assertEquals("Harbour Cafe", ((TextView) card.findViewById(R.id.title_text)).getText().toString());
		ImageView map = (ImageView) card.findViewById(R.id.map_image);
		// The static map is fetched from the server and scaled; a height of half the screen width,
		// with the width check below, gives a 2:1 image.
		waitFor(() -> server.requests.contains("/map/StaticMap.aspx") && ((BitmapDrawable) map.getDrawable()).getBitmap().getHeight() == card.screenWidth / 2);
		assertEquals(card.screenWidth, ((BitmapDrawable) map.getDrawable()).getBitmap().getWidth());

		card.findViewById(R.id.map_dial).performClick();
		Intent dial = shadowOf(card).getNextStartedActivity();
		// The dial button uses ACTION_DIAL with the card's phone number as a tel: URI.
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:021-5550123", dial.getData().toString());
	}

	@Test
	public void anAppStartedWithTheNetworkOffShowsTheMapErrorOnce() {
		// main started with the network on: no map error.
		Application app = RuntimeEnvironment.getApplication();
		// The app was already created by setup with a network, so no toast has shown yet.
		assertEquals(0, ShadowToast.shownToastCount());
		// Clearing the active network and calling onCreate again re-runs the application's start
		// with no connection.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		app.onCreate();
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(app.getString(R.string.map_error), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void myLocationOnMovesTheMapToTheDeviceFixAndOffStops() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The permission and a last-known GPS fix are set before the first locate click.
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(31.25);
		fix.setLongitude(121.5);
		fix.setAccuracy(30);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		CListMapView view = openMap();
		View locate = CListMapView.getLocateView(view);

		locate.performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(CListMapView.getLocationClient(view).isStarted());
		assertEquals(R.drawable.locating_active, shadowOf(locate.getBackground()).getCreatedFromResId());
		// The fix's 31.25, 121.5 become 31250000 and 121500000 in E6.
		assertEquals(31250000, CListMapView.getMapView().getMapCenter().getLatitudeE6());
		assertEquals(121500000, CListMapView.getMapView().getMapCenter().getLongitudeE6());
		// The fix's accuracy of 30 metres is copied into the location data; a delta of 0 needs it
		// exact.
		assertEquals(30f, CListMapView.getLocData(view).accuracy, 0);

		// A second click on the same view turns locating off: the client stops and the background
		// goes back to the normal drawable.
		locate.performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(CListMapView.getLocationClient(view).isStarted());
		assertEquals(R.drawable.locating_normal, shadowOf(locate.getBackground()).getCreatedFromResId());
	}
}
