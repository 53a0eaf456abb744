/*
 * Posted by SendMessageTask after a successful send, it decides whether the new message keeps its
 * time stamp by comparing it with the last shown stamp stored on the history view. It then appends
 * the message to the view's message list and refreshes the list. The first added message creates
 * the adapter, and later ones notify it and scroll to the last row. The input bar is cleared last,
 * and only on this success path.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopMessageHistroyListView;

import java.text.ParseException;
import java.util.Date;

final class AddMessageToListTask implements Runnable {
	
	private SendMessageTask task;
	private MessageResult messageResult;
	
	AddMessageToListTask(SendMessageTask task, MessageResult messageResult) {
		this.task = task;
		this.messageResult = messageResult;
	}

	@Override
	public void run() {
		// Stays zero when no stamp has been shown yet, so the gap below is huge and the first
		// message keeps its time.
		long lastTimeLabel = 0;
		try {
			if(WeShopMessageHistroyListView.getStartTime(task.sender.listView) != null && !WeShopMessageHistroyListView.getStartTime(task.sender.listView).equals("")) {
				Date time = WeShopMessageHistroyListView.getDateFormat(task.sender.listView).parse(WeShopMessageHistroyListView.getStartTime(task.sender.listView));
				lastTimeLabel = time.getTime();
			}
			Date lastTime = WeShopMessageHistroyListView.getDateFormat(task.sender.listView).parse(messageResult.message.time);
			long distanceMin = (lastTime.getTime() - lastTimeLabel) / 1000 / 60;
			// Within 20 minutes of the last time shown the time is blanked; 5 minutes hides it,
			// 25 shows it. Only a shown time advances the last time, so messages every 10 minutes
			// show a stamp every other message.
			if(distanceMin<20) {
				messageResult.message.time = "";
			} else {
				WeShopMessageHistroyListView.setStartTime(task.sender.listView, messageResult.message.time);
			}
		} catch (ParseException e) {
			// An unparsable time leaves both the message's time and the stored stamp unchanged,
			// and the message is still added below.
			e.printStackTrace();
		}
		
		WeShopMessageHistroyListView.getMessages(task.sender.listView).add(messageResult.message);
		// The adapter is built lazily over the same list the message was just added to, so later
		// adds only need notifyDataSetChanged.
		if(task.sender.listView.adapter==null) {
			task.sender.listView.adapter = new MessageHistoryAdapter(task.sender.listView, WeShopMessageHistroyListView.getHostActivity(task.sender.listView), WeShopMessageHistroyListView.getMessages(task.sender.listView));
			WeShopMessageHistroyListView.getMessageListView(task.sender.listView).setAdapter(task.sender.listView.adapter);
		}
		else {
			task.sender.listView.adapter.notifyDataSetChanged();
			// Scrolls to the new last row; size()-1 is at least 0 because a message was just
			// added.
			WeShopMessageHistroyListView.getMessageListView(task.sender.listView).setSelection(WeShopMessageHistroyListView.getMessages(task.sender.listView).size()-1);
		}
		WeShopMessageHistroyListView.getInputBar(task.sender.listView).setMessage("");
	}

}
