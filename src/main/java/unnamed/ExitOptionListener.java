package unnamed;

import android.view.View;

/**
 * Option menu row of type 6: leaves the app, closing all of its screens.
 */
final class ExitOptionListener implements View.OnClickListener {
	private OptionListAdapter owner;

	ExitOptionListener(OptionListAdapter owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		owner.activity.finishAffinity();
	}
}
