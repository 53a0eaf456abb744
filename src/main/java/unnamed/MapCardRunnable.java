/*
 * Fills the map card screen from the activity's card. It loads a static map image sized to the
 * activity's map width and height, puts the card's title, address, summary and phone into their
 * views, makes the dial area open the dialer and sets the title. It touches views, so it has to
 * run on the UI thread.
 */
package unnamed;

import cn.zhui.client2715364.MapCardActivity;

public final class MapCardRunnable implements Runnable {
	
	final MapCardActivity activity;
	public MapCardRunnable(final MapCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() { 
		// The same width and height build the static map URL and size the loaded image, so the
		// request matches the target view.
		activity.imageLoader.loadImage(
				activity,
				ApiClient.getStaticMapUrl(
						activity,
						MapCardActivity.getCard(activity), MapCardActivity.getMapWidth(activity), MapCardActivity.getMapHeight(activity)),
				MapCardActivity.getMapImage(activity),
						activity.placeholderImage,
                MapCardActivity.getMapWidth(activity),
                MapCardActivity.getMapHeight(activity),
						null,
				0);
		MapCardActivity.getTitleView(activity).setText(MapCardActivity.getCard(activity).title);
		MapCardActivity.getAddressView(activity).setText(MapCardActivity.getCard(activity).address);
		MapCardActivity.getSummaryView(activity).setText(MapCardActivity.getCard(activity).summary);
		MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getCard(activity).phone);
		// The listener keeps this runnable rather than the phone, so it reads the card's phone
		// when tapped.
		MapCardActivity.getDialLayout(activity).setOnClickListener(new DialClickListener(this));
		activity.setTitleText(MapCardActivity.getCard(activity).title, null);
	}
}
