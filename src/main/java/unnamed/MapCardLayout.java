/*
 * Builds the map card screen: inflates R.layout.map_card, registers the map image, title, address,
 * summary, phone and dial views with the activity through its static setters, then starts loading.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2715364.MapCardActivity;
import cn.zhui.client2715364.R;

public final class MapCardLayout extends LinearLayout {
	public MapCardLayout(final MapCardActivity activity, final Context context) {
		super(context);
		inflate(context, R.layout.map_card, this);
		MapCardActivity.setMapImage(activity, (ImageView) findViewById(R.id.map_image));
		MapCardActivity.setTitleView(activity, (TextView) findViewById(R.id.item_title));
		MapCardActivity.setAddressView(activity, (TextView) findViewById(R.id.map_address));
		MapCardActivity.setSummaryView(activity, (TextView) findViewById(R.id.map_summary));
		MapCardActivity.setPhoneView(activity, (TextView) findViewById(R.id.map_phone));
		MapCardActivity
				.setDialLayout(activity, (RelativeLayout) findViewById(R.id.map_dial));
		// Called after every setter so all views are registered first; MapCardRunnable later reads
		// them back through the matching getters.
		MapCardActivity.startLoading(activity);
	}
}
