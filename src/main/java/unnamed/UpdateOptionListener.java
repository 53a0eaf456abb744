package unnamed;

import android.view.View;

/**
 * Option menu row of type 3: checks for an update off the UI thread.
 */
final class UpdateOptionListener implements View.OnClickListener {
	final OptionListAdapter adapter;

	UpdateOptionListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		new Thread(new UpdateCheckRunnable(this)).start();
	}
}
