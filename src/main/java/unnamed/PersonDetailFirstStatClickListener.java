/*
 * Opens the action tied to the header's first count when that count is tapped; a count without an
 * action ignores taps.
 */
package unnamed;

import android.view.View;

/**
 * The first count of the person's header: opens its action.
 */
public final class PersonDetailFirstStatClickListener implements View.OnClickListener {
	private PersonDetailBindRunnable binder;
	private PersonDetailInfo info;

	public PersonDetailFirstStatClickListener(PersonDetailBindRunnable binder, PersonDetailInfo info) {
		this.binder = binder;
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		// firstStat is non-null whenever the info was built.
		if (info.firstStat.action != null) ActionDispatcher.dispatch(binder.activity, info.firstStat.action, null);
	}
}
