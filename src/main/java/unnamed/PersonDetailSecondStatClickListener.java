/*
 * Opens the action tied to the header's second count when that count is tapped; a count without an
 * action ignores taps.
 */
package unnamed;

import android.view.View;

/**
 * The second count of the person's header: opens its action.
 */
public final class PersonDetailSecondStatClickListener implements View.OnClickListener {
	private PersonDetailBindRunnable binder;
	private PersonDetailInfo info;

	public PersonDetailSecondStatClickListener(PersonDetailBindRunnable binder, PersonDetailInfo info) {
		this.binder = binder;
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		// secondStat is non-null whenever the info was built.
		if (info.secondStat.action != null) ActionDispatcher.dispatch(binder.activity, info.secondStat.action, null);
	}
}
