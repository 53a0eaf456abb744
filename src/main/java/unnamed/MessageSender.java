/*
 * Sends a message on a new background thread by running a SendMessageTask that holds this sender
 * and its public listView.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopMessageHistroyListView;

  public class MessageSender {
	  public final WeShopMessageHistroyListView listView;
	  
	  public MessageSender(WeShopMessageHistroyListView listView) {
		  this.listView = listView;
	  }
	  
	  public void send() { 
		  new Thread(new SendMessageTask(this)).start();
	  }
  }
