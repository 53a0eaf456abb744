package unnamed;

import android.content.DialogInterface;

/**
 * "Cancel" on the missing-payment-plugin dialog closes it.
 */
public final class NegativeClickListener implements DialogInterface.OnClickListener {
	public NegativeClickListener(PayTask task) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
