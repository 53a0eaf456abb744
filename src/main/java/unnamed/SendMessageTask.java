/*
 * Sends the text in the history view's input bar to the current message target in the background.
 * The target's query string and the URL-encoded text form the request. The parsed result is posted
 * to the view's UI handler as either a failure message or an AddMessageToListTask. Both posted
 * tasks reach the view back through this task's sender field.
 */
package unnamed;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

public final class SendMessageTask implements Runnable {
	
	final MessageSender sender;

	public SendMessageTask(MessageSender sender) {
		this.sender = sender;
	}

	@Override
	public void run() {

		try {
			BaseActivity activity = WeShopMessageHistroyListView.getHostActivity(sender.listView);
			// Query string of the current conversation target, placed right after '?' as the first
			// parameters.
			String header = WeShopMessageHistroyListView.getMessageTarget(sender.listView).queryString;
			String message = WeShopMessageHistroyListView.getInputBar(sender.listView).getMessage();
			
			String urlStr = AppConfig.getBaseUrl(activity, "") + "/weshop/user/WsMsgAdd."+AppConfig.pageExtension+"?" +header+ "&Msg=" + URLEncoder.encode(message) + AppConfig.getCommonParams(activity);
			MessageResult result = new MessageResult(HttpClient.request(activity, urlStr, 0, true, false));

			if(result.status.success == false) {
				WeShopMessageHistroyListView.getUiHandler(sender.listView).post(new ShowSendMessageFailureTask(this, result));
			}
			else {
				WeShopMessageHistroyListView.getUiHandler(sender.listView).post(new AddMessageToListTask(this, result));
			}
			
		} catch (Exception e) {
			// Errors are shown like a refused send; the typed text stays because the input is
			// cleared only on success.
			e.printStackTrace();
			WeShopMessageHistroyListView.getUiHandler(sender.listView).post(() -> WeShopMessageHistroyListView.showError(sender.listView, WeShopMessageHistroyListView.getHostActivity(sender.listView), e.getMessage()));
		}

		
	}

}
