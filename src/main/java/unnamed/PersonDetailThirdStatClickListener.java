/*
 * Opens the action tied to the header's third count when that count is tapped; a count without an
 * action ignores taps.
 */
package unnamed;

import android.view.View;

/**
 * The third count of the person's header: opens its action.
 */
public final class PersonDetailThirdStatClickListener implements View.OnClickListener {
	private PersonDetailBindRunnable binder;
	private PersonDetailInfo info;

	public PersonDetailThirdStatClickListener(PersonDetailBindRunnable binder, PersonDetailInfo info) {
		this.binder = binder;
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		// thirdStat is non-null whenever the info was built.
		if (info.thirdStat.action != null) ActionDispatcher.dispatch(binder.activity, info.thirdStat.action, null);
	}
}
