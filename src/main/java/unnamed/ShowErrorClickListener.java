package unnamed;

import android.content.DialogInterface;

/**
 * The button of the region-load error dialog: it only closes the dialog.
 */
final class ShowErrorClickListener implements DialogInterface.OnClickListener {
	ShowErrorClickListener(CityResolveRunnable owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
