/*
 * Dismisses the alert whatever button is pressed; the client given to the constructor is not
 * stored.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes a page's alert.
 */
final class JsAlertOkListener implements DialogInterface.OnClickListener {
	JsAlertOkListener(HtmlChromeClient client) {
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
