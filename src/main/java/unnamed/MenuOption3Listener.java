package unnamed;

import android.view.View;

/**
 * Option menu row of type 3: checks for an update off the UI thread.
 */
final class MenuOption3Listener implements View.OnClickListener {
	final OptionListAdapter adapter;

	MenuOption3Listener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		new Thread(new UpdateCheckRunnable(this)).start();
	}
}
