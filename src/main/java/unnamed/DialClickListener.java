/*
 * Opens the phone dialer with the map card's phone number when the dial area is tapped, reading
 * the card from the activity held by the creating MapCardRunnable.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client2715364.MapCardActivity;

final class DialClickListener implements View.OnClickListener {
	
	private MapCardRunnable parent;

	DialClickListener(final MapCardRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {
		final Uri telUri = Uri.parse("tel:" + MapCardActivity.getCard(parent.activity).phone);
		// ACTION_DIAL only fills in the number; the user still places the call.
		final Intent intent = new Intent(Intent.ACTION_DIAL, telUri);
		parent.activity.startActivity(intent);
	}
}
