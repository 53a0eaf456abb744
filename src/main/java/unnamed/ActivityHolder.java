package unnamed;

import android.app.Activity;

/**
 * A screen and the action it shows, whose uiControl says what a successful result does to it.
 */
public final class ActivityHolder {
	public Activity activity;
	public ActionItem item;

	public ActivityHolder(Activity activity, ActionItem item) {
		this.activity = activity;
		this.item = item;
	}
}
