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
		// Stays 0 when no earlier time is recorded, so the first message always shows its time.
		long lastTimeLabel = 0;
		try {
			if(WeShopMessageHistroyListView.getStartTime(task.historyLoader.listView) != null && !WeShopMessageHistroyListView.getStartTime(task.historyLoader.listView).equals("")) {
				Date time = WeShopMessageHistroyListView.getDateFormat(task.historyLoader.listView).parse(WeShopMessageHistroyListView.getStartTime(task.historyLoader.listView));
				lastTimeLabel = time.getTime();
			}
			Date lastTime = WeShopMessageHistroyListView.getDateFormat(task.historyLoader.listView).parse(messageResult.message.time);
			long distanceMin = (lastTime.getTime() - lastTimeLabel) / 1000 / 60;
			// Within 20 minutes of the last time shown the time is blanked; 5 minutes hides it,
			// 25 shows it. Only a shown time advances the last time, so messages every 10 minutes
			// show a stamp every other message.
			if(distanceMin<20) {
				messageResult.message.time = "";
			} else {
				WeShopMessageHistroyListView.setStartTime(task.historyLoader.listView, messageResult.message.time);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		WeShopMessageHistroyListView.getMessages(task.historyLoader.listView).add(messageResult.message);
		// The first message creates and attaches the adapter; later ones refresh it and scroll to
		// the newest row.
		if(task.historyLoader.listView.adapter==null) {
			task.historyLoader.listView.adapter = new MessageHistoryAdapter(task.historyLoader.listView, WeShopMessageHistroyListView.getHostActivity(task.historyLoader.listView), WeShopMessageHistroyListView.getMessages(task.historyLoader.listView));
			WeShopMessageHistroyListView.getMessageListView(task.historyLoader.listView).setAdapter(task.historyLoader.listView.adapter);
		}
		else {
			task.historyLoader.listView.adapter.notifyDataSetChanged();
			WeShopMessageHistroyListView.getMessageListView(task.historyLoader.listView).setSelection(WeShopMessageHistroyListView.getMessages(task.historyLoader.listView).size()-1);
		}
		// Input is cleared only after a successful send.
		WeShopMessageHistroyListView.getInputBar(task.historyLoader.listView).setMessage("");
	}

}
