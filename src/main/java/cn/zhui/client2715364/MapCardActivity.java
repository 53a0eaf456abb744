/*
 * Shows one place's card. onCreate reads the serialized item, sizes the static map to the full
 * screen width at half that height, and builds the layout. The static setters and getters let
 * outside classes such as the layout and MapCardRunnable store and read the views, the card and
 * the map size. startLoading posts the runnable to the activity's handler, so it runs later on
 * that handler's looper rather than inside the caller. Views must therefore be set before that
 * task runs, or their getters return null.
 */
package cn.zhui.client2715364;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.MapCardLayout;
import unnamed.MapCardRunnable;
import unnamed.MapItem;

/**
 * A place's card, the Intent's "mapitem": its static map, name, address, summary and phone; the
 * dial row calls the phone.
 */
public class MapCardActivity extends BaseActivity {
	private MapItem card;
	private int mapWidth;
	private int mapHeight;
	private ImageView mapImage;
	private TextView titleView;
	private TextView addressView;
	private TextView summaryView;
	private TextView phoneView;
	private RelativeLayout dialLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A plain cast of the Intent's serializable extra, which is null when "mapitem" is absent.
		card = (MapItem) getIntent().getSerializableExtra("mapitem");
		mapWidth = screenWidth;
		// The map is 2:1, so a screenWidth of 1080 gives 1080 by 540. Integer division drops the
		// remainder, so 1081 also gives 540.
		mapHeight = screenWidth / 2;
		showContent(new MapCardLayout(this, this));
	}

	/** Fills the card once its views are in place. */
	public static void startLoading(MapCardActivity a) {
		// Posted rather than run directly, so the caller returns first and MapCardRunnable runs as
		// a later message on the handler's looper.
		a.handler.post(new MapCardRunnable(a));
	}

	public static MapItem getCard(MapCardActivity a) {
		return a.card;
	}

	public static int getMapWidth(MapCardActivity a) {
		return a.mapWidth;
	}

	public static int getMapHeight(MapCardActivity a) {
		return a.mapHeight;
	}

	public static void setMapImage(MapCardActivity a, ImageView view) {
		a.mapImage = view;
	}

	public static ImageView getMapImage(MapCardActivity a) {
		return a.mapImage;
	}

	public static void setTitleView(MapCardActivity a, TextView view) {
		a.titleView = view;
	}

	public static TextView getTitleView(MapCardActivity a) {
		return a.titleView;
	}

	public static void setAddressView(MapCardActivity a, TextView view) {
		a.addressView = view;
	}

	public static TextView getAddressView(MapCardActivity a) {
		return a.addressView;
	}

	public static void setSummaryView(MapCardActivity a, TextView view) {
		a.summaryView = view;
	}

	public static TextView getSummaryView(MapCardActivity a) {
		return a.summaryView;
	}

	public static void setPhoneView(MapCardActivity a, TextView view) {
		a.phoneView = view;
	}

	public static TextView getPhoneView(MapCardActivity a) {
		return a.phoneView;
	}

	public static void setDialLayout(MapCardActivity a, RelativeLayout view) {
		a.dialLayout = view;
	}

	public static RelativeLayout getDialLayout(MapCardActivity a) {
		return a.dialLayout;
	}
}
