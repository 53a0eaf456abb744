/*
 * Done callback that sets result 60235 on the history view's host activity, the same code on which
 * MessageLastResultListener clears and reloads its list.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopMessageHistroyListView;

public final class MessageHistoryDoneListener
  implements DoneCallback
{
  private WeShopMessageHistroyListView view;

  public MessageHistoryDoneListener(WeShopMessageHistroyListView paramWeShopMessageHistroyListView)
  {
    this.view = paramWeShopMessageHistroyListView;
  }

  @Override
  public final void onDone()
  {
    WeShopMessageHistroyListView.getHostActivity(this.view).setResult(60235);
  }
}
