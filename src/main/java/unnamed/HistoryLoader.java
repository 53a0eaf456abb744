package unnamed;

import cn.zhui.client2715364.view.WeShopMessageHistroyListView;

  public class HistoryLoader {
	  public final WeShopMessageHistroyListView listView;
	  
	  public HistoryLoader(WeShopMessageHistroyListView l) {
		  listView=l;
	  }
	  
	  /**
	   * Each call starts a new thread, even while an earlier one runs.
	   */
	  public void loadHistory() { 
		  new Thread(new SendMessageTask(this)).start();
	  }
  }
