/*
 * Flips the map view's locating flag and applies the new state. Turning on starts the location
 * client if needed, requests a fix, enables the compass and shows the active button image; turning
 * off stops the client, disables the compass and restores the normal image.
 */
package unnamed;

import cn.zhui.client2715364.R;
import cn.zhui.client2715364.view.CListMapView;

final class LocationToggleRunnable implements Runnable {
	private LocateClickListener owner;
	
	LocationToggleRunnable(LocateClickListener owner) {
		this.owner = owner;
	}
	
	@Override public final void run() {
		// The flag is flipped first, so the branch below acts on the new state.
		CListMapView.setLocating(this.owner.mapView, !CListMapView.isLocating(this.owner.mapView));
		if (CListMapView.isLocating(this.owner.mapView)) {
			// The isStarted checks keep start and stop from being called on a client already in
			// that state.
			if (!CListMapView.getLocationClient(this.owner.mapView).isStarted()) {
				CListMapView.getLocationClient(this.owner.mapView).start();
			}
			CListMapView.prepareLocation(this.owner.mapView);
			CListMapView.getLocationClient(this.owner.mapView).requestLocation();
			CListMapView.getLocationLayer(this.owner.mapView).enableCompass();
			CListMapView.getLocateView(this.owner.mapView).setBackgroundResource(R.drawable.locating_active);
			return;
		}
		if (CListMapView.getLocationClient(this.owner.mapView).isStarted()) {
			CListMapView.getLocationClient(this.owner.mapView).stop();
		}
		CListMapView.getLocationLayer(this.owner.mapView).disableCompass();
		CListMapView.getLocateView(this.owner.mapView).setBackgroundResource(R.drawable.locating_normal);
	}
}
