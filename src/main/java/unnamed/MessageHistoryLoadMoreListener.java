/*
 * On a tap of the load-more row, makes one of its child views visible, advances the history view's
 * page and runs the view's load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopMessageHistroyListView;

final class MessageHistoryLoadMoreListener
  implements View.OnClickListener
{
  private MessageHistoryAdapter adapter;

  MessageHistoryLoadMoreListener(MessageHistoryAdapter paramMessageHistoryAdapter)
  {
    this.adapter = paramMessageHistoryAdapter;
  }

  public final void onClick(View paramView)
  {
    paramView.findViewById(2131296322).setVisibility(0);
    WeShopMessageHistroyListView.nextPage(this.adapter.owner);
    new Thread(WeShopMessageHistroyListView.getLoadTask(this.adapter.owner)).start();
  }
}
