/*
 * Result code listener: code 4 sets result 60235 on the history view's host activity, the same
 * result MessageHistoryDoneListener sets; other codes are ignored.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopMessageHistroyListView;

public final class MessageHistoryResultListener
  implements ResultCodeListener
{
  private WeShopMessageHistroyListView view;

  public MessageHistoryResultListener(WeShopMessageHistroyListView paramWeShopMessageHistroyListView)
  {
    this.view = paramWeShopMessageHistroyListView;
  }

  @Override
  public final void onResultCode(int resultCode)
  {
    if (resultCode == 4)
    {
      WeShopMessageHistroyListView.getHostActivity(this.view).setResult(60235);
    }
  }
}
