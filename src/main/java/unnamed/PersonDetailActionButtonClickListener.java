/*
 * Dispatches a header button's action on the detail binder's activity when the button is tapped; a
 * button whose action is null ignores taps.
 */
package unnamed;

import android.view.View;

/**
 * A button of the person's header: opens its action.
 */
public final class PersonDetailActionButtonClickListener implements View.OnClickListener {
	private PersonDetailBindRunnable binder;
	private ActionButtonInfo button;

	public PersonDetailActionButtonClickListener(PersonDetailBindRunnable binder, ActionButtonInfo button) {
		this.binder = binder;
		this.button = button;
	}

	@Override
	public final void onClick(View v) {
		if (button.action != null) ActionDispatcher.dispatch(binder.activity, button.action, null);
	}
}
