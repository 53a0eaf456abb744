/*
 * Runs after a page of latest messages arrives: it hides the paging footer and appends the page's
 * items to the view's message list. For page 2 onward the existing adapter is notified. For page 1
 * a new MessageLastAdapter is built over the list and set on the list view. An empty page only
 * hides the footer.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopMessageLastListView;

import java.util.Iterator;

public final class MessageLastRefreshRunnable
  implements Runnable
{
  private WeShopMessageLastListView view;

  public MessageLastRefreshRunnable(WeShopMessageLastListView paramWeShopMessageLastListView)
  {
    this.view = paramWeShopMessageLastListView;
  }

  public final void run()
  {
    WeShopMessageLastListView.getFooterView(this.view).setVisibility(8);
    if (WeShopMessageLastListView.getLastResult(this.view).messages.size() > 0)
    {
      Iterator iterator = WeShopMessageLastListView.getLastResult(this.view).messages.iterator();
      while (true)
      {
        if (!iterator.hasNext())
        {
          // Once the items are added, later pages return after notifying the adapter, while page 1
          // breaks out to build the adapter.
          if (WeShopMessageLastListView.getCurrentPage(this.view) <= 1)
            break;
          WeShopMessageLastListView.getMessageAdapter(this.view).notifyDataSetChanged();
          return;
        }
        MessageLastItem localMessageLastItem = (MessageLastItem)iterator.next();
        WeShopMessageLastListView.getMessages(this.view).add(localMessageLastItem);
      }
      WeShopMessageLastListView.setMessageAdapter(this.view, new MessageLastAdapter(this.view, WeShopMessageLastListView.getHostActivity(this.view), WeShopMessageLastListView.getAdapterConfig(this.view), WeShopMessageLastListView.getMessages(this.view)));
      WeShopMessageLastListView.getMessageListView(this.view).setAdapter(WeShopMessageLastListView.getMessageAdapter(this.view));
    }
  }
}
