/*
 * Builds a new home-page action for the message's sender and dispatches it on the adapter's
 * activity.
 */
package unnamed;

import android.view.View;

/**
 * Opens the home page of a message's sender.
 */
final class MessageHistoryItemClickListener implements View.OnClickListener {
	private MessageHistoryAdapter adapter;
	private MessageHistoryItem item;

	MessageHistoryItemClickListener(MessageHistoryAdapter adapter, MessageHistoryItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		ActionItem action = new ActionItem();
		action.actionType = ActionDispatcher.SCREEN_HOME_PAGE;
		// The parameter is a query fragment. For example, userId 42 gives "&hpUid=42", and a
		// message from the app's user gives "&hpUid=0".
		action.actionParam = "&hpUid=" + item.userId;
		ActionDispatcher.dispatch(adapter.activity, action, null);
	}
}
