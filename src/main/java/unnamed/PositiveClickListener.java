package unnamed;

import android.content.DialogInterface;

/**
 * "Install" on the missing-payment-plugin dialog. The plugin is not to be had here, so it closes
 * the dialog.
 */
public final class PositiveClickListener implements DialogInterface.OnClickListener {
	public PositiveClickListener(PayTask task) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
