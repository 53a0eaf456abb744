package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The "loading" dialog that a screen shows while a request runs.
 */
public final class LoadingDialog extends ProgressDialog {
	private LoadingDialog(Context context) {
		super(context);
		setMessage(context.getString(R.string.loading));
		setCancelable(true);
	}

	public static LoadingDialog create(Context context) {
		return new LoadingDialog(context);
	}
}
