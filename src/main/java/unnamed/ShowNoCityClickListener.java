package unnamed;

import android.content.DialogInterface;

/**
 * The button of the "no lower-level region" dialog: it only closes the dialog.
 */
final class ShowNoCityClickListener implements DialogInterface.OnClickListener {
	ShowNoCityClickListener(CityResolveRunnable owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
