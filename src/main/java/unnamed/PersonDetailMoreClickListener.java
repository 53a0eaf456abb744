/*
 * Dispatches the list's more action on the binder's activity when the more control is tapped.
 */
package unnamed;

import android.view.View;

/**
 * "More" under the person's list: opens the list's more action.
 */
public final class PersonDetailMoreClickListener implements View.OnClickListener {
	private PersonDetailBindRunnable binder;
	private PersonDetailListInfo listInfo;

	public PersonDetailMoreClickListener(PersonDetailBindRunnable binder, PersonDetailListInfo listInfo) {
		this.binder = binder;
		this.listInfo = listInfo;
	}

	@Override
	public final void onClick(View v) {
		// There is no null check, and moreAction is null when the reply had no MoreAction element.
		ActionDispatcher.dispatch(binder.activity, listInfo.moreAction, null);
	}
}
