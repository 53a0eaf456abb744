/*
 * Marker overlay for a Baidu map listing. The constructor turns each list item with non-empty
 * latitude and longitude into a marker in the map view's shared overlay list, keeping the items in
 * this.items in the order their markers are added. A first tap on a marker shows the callout popup
 * there with the item's title and records the marker as selected. A second tap on the selected
 * marker clears the selection and runs the item's default action, or its first action if none is
 * marked default. Tapping the map itself hides the popup.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2715364.MapCardActivity;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class MapOverlay extends ItemizedOverlay {
	private CListMapView mapView;
	private ArrayList items;
	private TextView titleView;

	public MapOverlay(CListMapView listMapView,
			Drawable marker, ArrayList itemList,
			MapView baiduMapView) {
		super(marker, baiduMapView);
		this.mapView = listMapView;
		this.items = new ArrayList();
		// The array is sized to all items; slots for items without coordinates stay null.
		GeoPoint[] points = new GeoPoint[itemList.size()];
		// The loop ends by returning from the constructor once every item has been checked.
		for (int i = 0;; ++i) {
			if (i >= points.length)
				return;
			// items without coordinates get no marker
			if (((ListItem) itemList.get(i)).detail.mapItem.latitude
					.equals(""))
				continue;
			if (((ListItem) itemList.get(i))
					.detail.mapItem.longitude.equals("")) {
				continue;
			}
			// Coordinates in degrees are scaled by one million and truncated to int; for example,
			// latitude "31.5" gives 31500000. A non-numeric string makes parseDouble throw out of
			// the constructor.
			points[i] = new GeoPoint(
					(int) (1000000.0D * Double
							.parseDouble(((ListItem) itemList
									.get(i)).detail.mapItem.latitude)),
					(int) (1000000.0D * Double
							.parseDouble(((ListItem) itemList
									.get(i)).detail.mapItem.longitude)));
			CListMapView.getOverlayItems(listMapView).add(
					new OverlayItem(points[i], "", ""));
			this.items.add(itemList.get(i));
		}
	}

	@Override
	protected final boolean onTap(int index) {
		ActionItem action;
		// a second tap on the selected marker opens its action
		if (CListMapView.getSelectedIndex(this.mapView) == index) {
			ListItem item = (ListItem) this.items
					.get(CListMapView.getSelectedIndex(this.mapView));
			if ((item.actions == null)
					|| (item.actions.size() <= 0))
				return true;
			// Starts from the first action and switches to the first one flagged isDefault, if
			// any.
			action = (ActionItem) item.actions.get(0);
			for (int i = 0;; ++i) {
				if (i >= item.actions.size()) {
					if (action == null)
						return true;
					break;
				}
				if (!((ActionItem) item.actions.get(i)).isDefault)
					continue;
				action = (ActionItem) item.actions.get(i);
				break;
			}
			// Clearing the selection first means the next tap on this marker shows the popup again
			// rather than repeating the action.
			CListMapView.setSelectedIndex(this.mapView, -1);
			// For this action type the item's map data goes to MapCardActivity instead of through
			// ActionDispatcher.
			if (action.actionType == 16) {
				Intent intent = new Intent(
						CListMapView.getActivity(this.mapView),
						MapCardActivity.class);
				intent.putExtra("isExtends", true);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Bundle bundle = new Bundle();
				bundle.putSerializable("mapitem",
						item.detail.mapItem);
				intent.putExtras(bundle);
				CListMapView.getActivity(this.mapView).startActivity(intent);
				return true;
			}
			ActionDispatcher
					.dispatch(CListMapView.getActivity(this.mapView),
							action, null);
			return true;
		}
		// The anchor point comes from the shared overlay list, while the title comes from
		// this.items at the same index.
		GeoPoint point = ((OverlayItem) CListMapView
				.getOverlayItems(this.mapView).get(index)).getPoint();
		// The popup sizes to its content and is anchored at the marker.
		CListMapView.getMapView().updateViewLayout(CListMapView.getCalloutView(),
				new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, point, 1));
		CListMapView.getCalloutView().setVisibility(View.VISIBLE);
		this.titleView = ((TextView) CListMapView.getCalloutView().findViewById(
				R.id.item_title));
		this.titleView.setText(((ListItem) this.items
				.get(index)).detail.mapItem.title);
		CListMapView.setSelectedIndex(this.mapView, index);
		return true;
	}

	@Override
	public final boolean onTap(GeoPoint point, MapView baiduMapView) {
		// A tap on the map hides the popup before the default handling runs.
		CListMapView.getCalloutView().setVisibility(View.GONE);
		return super.onTap(point, baiduMapView);
	}
}
