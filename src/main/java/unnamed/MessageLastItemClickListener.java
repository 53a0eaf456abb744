package unnamed;

import android.view.View;

/**
 * Opens a conversation for its result, so that the list reloads when it changed.
 */
final class MessageLastItemClickListener implements View.OnClickListener {
	private MessageLastAdapter adapter;
	private MessageLastItem item;

	MessageLastItemClickListener(MessageLastAdapter adapter, MessageLastItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		ActionItem action = new ActionItem();
		action.actionType = ActionDispatcher.SCREEN_MESSAGE_HISTORY;
		action.actionParam = "&toUID=" + item.id;
		action.title = item.name;
		ActionDispatcher.dispatch(adapter.activity, action, null);
	}
}
